// Stand-in for the ad service (com.github.router.ad.AdProvider): there is no ad network here,
// so it has no ad to show and every load fails.
package com.github.router.ad

import android.app.Application
import galbedex.lib.entity.AdInfo

class AdProvider(
    private val application: Application,
    private val controller: AdController,
    private val adInfo: AdInfo,
    private val channel: String,
    private val debug: Boolean
)
