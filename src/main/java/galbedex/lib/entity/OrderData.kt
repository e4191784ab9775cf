/*
 * An order id and a payment body, both nullable; payMethod defaults to 0.
 */
package galbedex.lib.entity

/**
 * payMethod 0 is Alipay, 1 is WeChat Pay.
 */
class OrderData {
    var orderId: String? = null
    var payMethod: Int = 0
    var paymentBody: String? = null
}
