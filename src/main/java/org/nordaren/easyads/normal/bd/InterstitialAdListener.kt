/*
 * Turns the Baidu SDK's express interstitial events into calls on the ad's callback, logging each
 * one, and keeps the loaded and loading state held by BaiDuInterstitialAd in step. The expected
 * order is load, then cache, then exposure. onADLoaded marks the ad loaded. onAdCacheSuccess shows
 * the ad or, in silent mode, holds it as loading. onADExposed ends loading and attaches the
 * dislike listener.
 */
package org.nordaren.easyads.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import org.nordaren.easyads.EasyAdsRuntime

/**
 * The activity passed in is the one the ad was created with, and it is reused to show the ad as
 * soon as it is cached.
 */
class InterstitialAdListener internal constructor(
    private val ad: BaiDuInterstitialAd,
    private val activity: ComponentActivity
) : ExpressInterstitialListener {
    /**
     * Both landing-page close and ad close report onAdClose, so the callback may receive it more
     * than once.
     */
    override fun onLpClosed() {
        EasyAdsRuntime.getLogger().info("onLpClosed")
        ad.callback?.onAdClose(ad)
    }

    override fun onNoAd(code: Int, error: String?) {
        EasyAdsRuntime.getLogger().error("onNoAd，code = $code，msg = $error")
        ad.onAdLoaded()
    }

    override fun onADLoaded() {
        EasyAdsRuntime.getLogger().info ("onADLoaded")
        // The ad is marked loaded before its callback hears onAdLoaded.
        BaiDuInterstitialAd.markLoaded(ad)
        ad.callback?.onAdLoaded(ad)
    }

    override fun onAdFailed(code: Int, error: String?) {
        EasyAdsRuntime.getLogger().error("onAdFailed，code = $code，msg = $error")
        ad.onAdLoaded()
    }

    override fun onAdClick() {
        EasyAdsRuntime.getLogger().info("onAdClick")
        ad.callback?.onAdClick(ad)
    }

    override fun onADExposed() {
        EasyAdsRuntime.getLogger().info("onADExposed")
        ad.callback?.onAdExposed(ad)
        // Exposure ends the loading phase: the timeout is reset and the loading flag that silent
        // mode set on caching is cleared.
        ad.resetTimeout()
        BaiDuInterstitialAd.setLoading(ad, false)
        // The dislike listener is attached only after the ad has been shown.
        BaiDuInterstitialAd.interstitialAdOf(ad)?.setAdDislikeListener {
            ad.callback?.onAdDislike(ad, null)
        }
    }

    override fun onAdClose() {
        EasyAdsRuntime.getLogger().info("onAdClose")
        ad.callback?.onAdClose(ad)
    }

    /**
     * This event is only logged: the callback hears nothing, and the timeout and loading flag are
     * left as they were.
     */
    override fun onADExposureFailed() {
        EasyAdsRuntime.getLogger().error("onADExposureFailed")
    }

    @Deprecated("Deprecated")
    override fun onVideoDownloadSuccess() {
        EasyAdsRuntime.getLogger().info("onVideoDownloadSuccess")
    }

    @Deprecated("Deprecated")
    override fun onVideoDownloadFailed() {
        EasyAdsRuntime.getLogger().info("onVideoDownloadFailed")
    }

    override fun onAdCacheSuccess() {
        EasyAdsRuntime.getLogger().info("onAdCacheSuccess")
        // In silent mode the cached ad is kept for a later show(); otherwise it is shown at once.
        // onAdReady fires in both cases.
        if (BaiDuInterstitialAd.optionOf(ad).isSilent) {
            BaiDuInterstitialAd.setLoading(ad, true)
        } else {
            BaiDuInterstitialAd.showAdOnCached(ad, activity)
        }
        ad.callback?.onAdReady(ad)
    }

    /**
     * This event is only logged: the ad is neither shown nor reported ready.
     */
    override fun onAdCacheFailed() {
        EasyAdsRuntime.getLogger().info("onAdCacheFailed")
    }
}
