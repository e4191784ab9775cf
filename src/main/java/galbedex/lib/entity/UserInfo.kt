/*
 * Mutable user record whose text fields are nullable, while loginTime, createTime and status
 * default to zero.
 */
package galbedex.lib.entity

class UserInfo {
    var id: String? = null
    var invitationCode: String? = null
    var nickname: String? = null
    var loginTime: Long = 0
    var createTime: Long = 0
    var status: Int = 0
    var username: String? = null
    var roleName: String? = null
    var vipExpires: Long? = null
    var appId: String? = null // 所属APP
    var roleId: String? = null
}
