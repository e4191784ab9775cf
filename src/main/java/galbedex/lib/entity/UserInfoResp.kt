/*
 * Reply carrying a UserInfo payload, which stays null until set.
 */
package galbedex.lib.entity

class UserInfoResp: Resp() {
    var data: UserInfo? = null
}
