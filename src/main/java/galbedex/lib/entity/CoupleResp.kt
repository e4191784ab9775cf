/*
 * A Resp whose data is a Couple, null until set.
 */
package galbedex.lib.entity

class CoupleResp : Resp() {
    var data: Couple? = null
}
