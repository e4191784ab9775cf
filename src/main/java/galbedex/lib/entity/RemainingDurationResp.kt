/*
 * A Resp whose data is a RemainingDuration, null until set.
 */
package galbedex.lib.entity

class RemainingDurationResp : Resp() {
    var data: RemainingDuration? = null
}
