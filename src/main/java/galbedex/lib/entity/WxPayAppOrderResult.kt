/*
 * All seven fields are strings that start null, timeStamp included, so each needs a check before
 * use.
 */
package galbedex.lib.entity

/**
 * A WeChat Pay order as the server prepares it for the app.
 */
class WxPayAppOrderResult {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
