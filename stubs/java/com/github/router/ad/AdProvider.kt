// Stand-in for the ad service (com.github.router.ad.AdProvider): there is no ad network here,
// so it has no ad to show; every load fails, splash ads finish at once and no code id exists.
package com.github.router.ad

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import galbedex.lib.entity.AdInfo

/**
 * Never loads an ad: onAdLoad is never called, banner, Instl and native loads report failure only
 * to a listener that is given, a reward video gets onLoadFail(null), and a splash finishes at
 * once.
 */
class AdProvider(
    private val application: Application,
    private val controller: AdController,
    private val adInfo: AdInfo,
    private val channel: String,
    private val debug: Boolean
) {

    fun isCodeIdExists(type: String) = false

    fun canShow(type: String, force: Boolean) = false

    fun loadAndShowBannerAd(activity: Activity, container: ViewGroup, force: Boolean, timeout: Int,
                            onAdLoad: (AdBean<BannerAd>) -> Unit, listener: AdStateListener?) {
        listener?.onLoadFail()
    }

    fun loadAndShowInstlAd(activity: Activity, fullScreen: Boolean, vertical: Boolean, force: Boolean, timeout: Int,
                           onAdLoad: (AdBean<InstlAd>) -> Unit, listener: AdStateListener?) {
        listener?.onLoadFail()
    }

    fun loadAndShowNativeAd(activity: Activity, width: Int, force: Boolean, count: Int, timeout: Int,
                            onAdLoad: (AdBean<NativeAd>) -> Unit, listener: NativeAd.Listener?) {
        listener?.onFail()
    }

    fun loadAndShowRewardVideoAd(activity: Activity, loadingDialog: ILoadingDialog, vertical: Boolean, force: Boolean,
                                 timeout: Int, callback: RewardVideoAd.Callback) {
        callback.onLoadFail(null)
    }

    fun loadAndShowSplashAd(activity: Activity, container: ViewGroup, height: Int, force: Boolean, timeout: Int,
                            onAdLoad: (AdBean<SplashAd>) -> Unit, onFinish: () -> Unit) {
        onFinish()
    }
}
