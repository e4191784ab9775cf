/*
 * Token, user and loginType, which the album password reset checks for 1 to 3.
 */
package galbedex.lib.entity

class LoginRespData {
    var token: String? = null
    var loginType: Int? = null
    var userInfo: UserInfo? = null
}
