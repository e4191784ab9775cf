/*
 * A Resp whose data is a list of Msg, null until set.
 */
package galbedex.lib.entity

class MsgResp : Resp() {
    var data: List<Msg>? = null
}
