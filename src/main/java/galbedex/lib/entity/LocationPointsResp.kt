/*
 * A Resp whose data is a list of LocationPoint, null until set.
 */
package galbedex.lib.entity

class LocationPointsResp : Resp() {
    var data: List<LocationPoint>? = null
}
