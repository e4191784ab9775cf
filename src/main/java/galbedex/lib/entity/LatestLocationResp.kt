/*
 * A Resp whose data is a LatestLocation, null until set.
 */
package galbedex.lib.entity

class LatestLocationResp : Resp() {
    var data: LatestLocation? = null
}
