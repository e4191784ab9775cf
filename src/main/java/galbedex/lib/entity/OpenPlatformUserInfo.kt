/*
 * Id, nickname and avatar are all nullable and start null.
 */
package galbedex.lib.entity

/**
 * A user as a third-party platform (QQ, WeChat, DouYin) reports them after signing in.
 */
class OpenPlatformUserInfo {
    var openId: String? = null
    var nickname: String? = null
    var avatar: String? = null
}
