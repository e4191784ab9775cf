// Stand-in for the third-party sign-in SDKs (QQ, WeChat, DouYin; com.github.authpay), sign-in
// services that can't be reached here: how a sign-in answers.
package com.github.authpay.auth

import galbedex.lib.entity.OpenPlatformUserInfo

interface LoginCallback {
    fun onSuccess(loginType: String, info: OpenPlatformUserInfo)
    fun onError(loginType: String, errorCode: Int, message: String?)
    fun onCancel(loginType: String)
}
