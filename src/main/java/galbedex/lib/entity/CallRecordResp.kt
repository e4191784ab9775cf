/*
 * A Resp whose data is a MyPage of CallRecord, null until set.
 */
package galbedex.lib.entity

class CallRecordResp : Resp() {
    var data: MyPage<CallRecord>? = null
}
