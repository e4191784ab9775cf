// Stand-in for the third-party sign-in SDKs (QQ, WeChat, DouYin; com.github.authpay), sign-in
// services that can't be reached here. There is no platform app to ask: a sign-in is taken as
// authorized at once, and answers on the main thread with a user of no known openId.
package com.github.authpay.auth

import android.app.Activity
import android.content.Intent
import galbedex.lib.entity.OpenPlatformUserInfo

open class OpenPlatformLogin(private val loginType: String, val appKey: String) {

    fun login(activity: Activity, callback: LoginCallback) {
        activity.runOnUiThread { callback.onSuccess(loginType, OpenPlatformUserInfo()) }
    }

    fun destroy() {}
}

class QQLogin(activity: Activity, appKey: String) : OpenPlatformLogin("QQ", appKey) {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

class WXLogin(activity: Activity, appKey: String) : OpenPlatformLogin("WeiXin", appKey)

class DouYinLogin(activity: Activity, appKey: String) : OpenPlatformLogin("DouYin", appKey)
