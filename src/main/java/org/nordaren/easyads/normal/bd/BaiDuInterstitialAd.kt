/*
 * Wraps the SDK's ExpressInterstitialAd in the library's NormalInterstitialAd contract. A load
 * starts in onDestroy through loadWithTimeout, whose block receives an activity and code id. The
 * block creates the SDK ad, attaches an InterstitialAdListener, arms the load timeout and then
 * posts the SDK load through ThreadUtil. Both show and the companion's cached-show path end in
 * showAd, which returns early while isLoaded is set.
 */
package org.nordaren.easyads.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalInterstitialAd
import org.nordaren.easyads.option.AdOption
import org.nordaren.easyads.utils.ThreadUtil

class BaiDuInterstitialAd(
    activity: ComponentActivity, option: AdOption,
    app: NormalAdApp, listener: NormalAdCallback
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * Null until the load block creates it, and null again after destroy; the non-null assertions
     * in that block and in loadAd depend on the block assigning it first.
     */
    private var interstitialAd: ExpressInterstitialAd? = null

    override fun onDestroy() {
        // Releases any previous SDK ad before the field is overwritten with a new instance.
        interstitialAd?.destroy()
        loadWithTimeout(option.timeout ?: 0) { activity, codeId ->
            interstitialAd = ExpressInterstitialAd(activity, codeId)
            interstitialAd!!.setLoadListener(InterstitialAdListener(this, activity))
            // The timeout is armed before the load is posted, so it is already running when the
            // listener's markLoaded cancels it.
            startLoadTimeout()
            ThreadUtil.post { loadAd() }
        }
    }

    private fun loadAd() {
        interstitialAd!!.load()
    }

    override fun isReady(): Boolean {
        // All four conditions must hold: available, created, ready according to the SDK, and
        // isLoaded not set.
        return isAvailable && interstitialAd != null && interstitialAd!!.isReady && !isLoaded
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showAd(it) }
        }
    }

    private fun showAd(activity: ComponentActivity) {
        if (isLoaded) {
            return
        }
        interstitialAd?.show(activity)
        isLoading = false
    }

    override fun destroy() {
        EasyAdsRuntime.getLogger().info("$tag destroy")
        interstitialAd?.destroy()
        interstitialAd = null
        isLoading = false
        // Passing null replaces the stored timeout runnable with none.
        resetTimeoutRunnable(null)
    }

    // Gives the load listener access to members it cannot reach directly
    companion object {
        fun markLoaded(ad: BaiDuInterstitialAd) {
            ad.cancelLoadTimeout()
        }

        fun interstitialAdOf(ad: BaiDuInterstitialAd): ExpressInterstitialAd? {
            return ad.interstitialAd
        }

        fun optionOf(ad: BaiDuInterstitialAd): AdOption {
            return ad.option
        }

        fun setLoading(ad: BaiDuInterstitialAd, loading: Boolean) {
            ad.isLoading = loading
        }

        /**
         * Lets the listener show a cached ad through showAd's isLoaded guard, without the isReady
         * check that show applies.
         */
        fun showAdOnCached(ad: BaiDuInterstitialAd, activity: ComponentActivity) {
            ad.showAd(activity)
        }
    }
}
