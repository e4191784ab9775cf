/*
 * A Resp whose data is a LoginRespData, null until set.
 */
package galbedex.lib.entity

class LoginResp : Resp() {
    var data: LoginRespData? = null
}
