/*
 * A Resp whose data is a PanoTokenInfo, null until set.
 */
package galbedex.lib.entity

class PanoTokenInfoResp : Resp() {
    var data: PanoTokenInfo? = null
}
