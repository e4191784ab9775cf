/*
 * A Resp whose data is a RecommendAppConfig, null until set.
 */
package galbedex.lib.entity

class RecommendAppResp : Resp() {
    var data: RecommendAppConfig? = null
}
