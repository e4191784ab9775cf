/*
 * A Resp whose data is an Almanac, null until set.
 */
package galbedex.lib.entity

class AlmanacResp : Resp() {
    var data: Almanac? = null
}
