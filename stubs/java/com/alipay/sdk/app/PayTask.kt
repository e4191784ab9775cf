// Stand-in for Alipay's payment SDK (billing, which can't be reached here): no payment is ever
// made, so every order answers unpaid, as when the user leaves the payment ("6001").
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")
}
