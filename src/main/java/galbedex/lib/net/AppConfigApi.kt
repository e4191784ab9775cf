/*
 * Declares the lookup of recommended-app configuration, returned as RecommendAppConfig.
 */
package galbedex.lib.net

import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.callback.RespDataCallback

interface AppConfigApi {
    fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>)
}
