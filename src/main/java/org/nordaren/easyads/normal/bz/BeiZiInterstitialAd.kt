/*
 * Loads an interstitial ad through the BeiZi SDK and shows it either later through show() or, when
 * option.preload is false, as soon as it loads. doLoad destroys any earlier ad, then inside
 * loadWithDelay creates the SDK object with an inline listener, arms the load timeout and starts
 * loading. The listener turns SDK events into callback calls and toggles the busy flag: set while
 * a preloaded ad waits, cleared once it is shown. destroy releases the SDK object and resets the
 * base state.
 */
package org.nordaren.easyads.normal.bz

import androidx.activity.ComponentActivity
import com.beizi.fusion.InterstitialAd
import com.beizi.fusion.InterstitialAdListener
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.base.AdLogFormatter
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalInterstitialAd
import org.nordaren.easyads.option.AdOption

class BeiZiInterstitialAd(
    activity: ComponentActivity,
    option: AdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalInterstitialAd(activity, option, app, listener) {

    /**
     * Replaced on each doLoad; null before loading and after destroy.
     */
    private var interstitialAd: InterstitialAd? = null

    private fun showAd(activity: ComponentActivity) {
        // Skips the show when isLoaded() already reports true; otherwise it shows and clears busy.
        if (isLoaded()) {
            return
        }
        interstitialAd?.showAd(activity)
        setBusy(false)
    }

    override fun isReady(): Boolean {
        // A null ad gives false, as do an inactive base state or isLoaded() being true.
        return isActive() && interstitialAd?.isLoaded == true && !isLoaded()
    }

    override fun show() {
        if (isReady()) {
            // Nothing is shown when the activity is null.
            activity?.run { showAd(this) }
        }
    }

    override fun destroy() {
        AdLogFormatter.log(StringBuilder(), logTag, " destroy", EasyAdsRuntime.logger)
        interstitialAd?.destroy()
        interstitialAd = null
        setBusy(false)
        reset(null)
    }

    override fun doLoad() {
        // Any earlier SDK ad is destroyed before a new one is requested.
        interstitialAd?.destroy()
        loadWithDelay(option.delay ?: 0) { activity, codeId ->
            interstitialAd = InterstitialAd(
                activity, codeId, object : InterstitialAdListener {
                    override fun onAdClicked() {
                        EasyAdsRuntime.logger.info("$logTag onAdClicked")
                        callback?.onAdClick(this@BeiZiInterstitialAd)
                    }

                    override fun onAdClosed() {
                        EasyAdsRuntime.logger.info("$logTag onAdClosed")
                        callback?.onAdClosed(this@BeiZiInterstitialAd)
                    }

                    override fun onAdFailed(code: Int) {
                        // Known SDK failure codes get a specific message for the log; unlisted
                        // codes, such as 42, fall to the generic else branch.
                        val msg = run {
                            when (code) {
                                10000 -> "广告未初始化或初始化失败"
                                10001 -> "配置文件错误"
                                10100 -> "未发现此广告位"
                                10110 -> "广告类型不匹配"
                                9999 -> "广告请求超时"
                                10120 -> "广告请求时间过短"
                                10150 -> "没有广告位信息"
                                3 -> "广告未填充"
                                else -> "加载失败"
                            }
                        }
                        EasyAdsRuntime.logger.error("$logTag onAdFailed，code = $code，msg = $msg")
                        onAdLoaded()
                    }

                    override fun onAdLoaded() {
                        EasyAdsRuntime.logger.info("$logTag onAdLoaded，codeId = $codeId，ecpm = ${interstitialAd?.ecpm}")
                        // The ad arrived, so the load timeout stops before the ad is shown or
                        // cached.
                        cancelLoadTimeout()
                        // A preloaded ad stays cached and busy until show(); otherwise it is shown
                        // right away with the load's activity. Both paths then report ready and
                        // cached.
                        if (option.preload) setBusy(true) else showAd(activity)
                        callback?.onAdReady(this@BeiZiInterstitialAd)
                        callback?.onAdCached(this@BeiZiInterstitialAd)
                    }

                    override fun onAdShown() {
                        EasyAdsRuntime.logger.info("$logTag onAdShown")
                        callback?.onAdShown(this@BeiZiInterstitialAd)
                        // The expose timeout starts when the SDK confirms the ad is on screen, and
                        // busy is cleared.
                        startExposeTimeout()
                        setBusy(false)
                    }
                },
                5000L, 0
            )
            interstitialAd!!.setAdVersion(1)
            // The load timeout is armed before loadAd, so it also covers a load that never calls
            // back.
            startLoadTimeout()
            interstitialAd!!.loadAd()
        }
    }
}
