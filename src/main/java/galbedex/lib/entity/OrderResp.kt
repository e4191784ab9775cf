/*
 * A Resp whose data is an OrderData, null until set.
 */
package galbedex.lib.entity

class OrderResp : Resp() {
    var data: OrderData? = null
}
