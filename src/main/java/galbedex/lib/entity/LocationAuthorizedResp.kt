/*
 * A Resp whose data is a list of LocationAuthorized, null until set.
 */
package galbedex.lib.entity

class LocationAuthorizedResp : Resp() {
    var data: List<LocationAuthorized>? = null
}
