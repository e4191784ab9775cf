/*
 * A Resp whose data is a Constellation, null until set.
 */
package galbedex.lib.entity

class ConstellationResp : Resp() {
    var data: Constellation? = null
}
