/*
 * Loads one Pangle banner express ad through requestLoad, renders it and moves its view into the
 * container, passing the SDK's show, click, dislike and render events on to the callback. doLoad
 * builds a slot from the measured size, starts the timeout and requests a banner. The load
 * listener keeps the first ad in expressAd, attaches its listeners and calls render. On render
 * success the view is attached at once when auto show is on; otherwise the container is hidden and
 * show() attaches the view later. isReady, show and destroy all work on expressAd.
 */
package org.nordaren.easyads.normal.csj

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalBannerAd
import org.nordaren.easyads.option.BannerOption
import org.nordaren.easyads.utils.ScreenUtil

internal class PangleBannerAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: BannerOption,
    app: NormalAdApp,
    listener: NormalAdCallback,
) : NormalBannerAd(activity, container, option, app, listener) {

    /**
     * Holds the ad from the latest successful load. A new load replaces it, destroy sets it to
     * null, and isReady checks it.
     */
    private var expressAd: TTNativeExpressAd? = null

    /**
     * Releases the SDK ad and clears the reference so that isReady turns false, then hides the
     * container and clears the timeout runnable. If nothing was loaded, the null-safe calls skip
     * the ad and only the last two steps run.
     */
    override fun destroy() {
        EasyAdsRuntime.logger.info("$tag destroy")
        expressAd?.destroy()
        expressAd = null
        setVisible(false)
        setTimeoutRunnable(null)
    }

    /**
     * Does nothing once isLoaded() reports true; otherwise it attaches the express view and shows
     * the container.
     */
    private fun swapInExpressView() {
        if (isLoaded()) return

        expressAd?.expressAdView?.let {
            // Detaches the view from any earlier parent first, because ViewGroup.addView throws if
            // the child still has a parent. Emptying the container leaves this ad as its only
            // child.
            ScreenUtil.removeFromParent(it)
            container.removeAllViews()
            container.addView(it)
        }
        setVisible(true)
    }

    override fun isReady(): Boolean {
        // show() depends on this check: a destroyed ad, an ad not yet loaded, or isLoaded() being
        // true all keep it false.
        return isValid() && expressAd != null && !isLoaded()
    }

    override fun doLoad() {
        // Waits option.loadDelay before loading, or 0 when it is unset. requestLoad supplies the
        // activity and the code whose codeId goes into the slot.
        requestLoad(option.loadDelay ?: 0) { activity, code ->
            val size = measureExpressSize(activity, code)
            // The measured size is passed through ScreenUtil.toDp and handed to the slot as
            // floats.
            val adSlot = AdSlot.Builder()
                .setCodeId(code.codeId)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(
                    ScreenUtil.toDp(activity, size.width).toFloat(),
                    ScreenUtil.toDp(activity, size.height).toFloat(),
                )
                .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The timeout starts just before the request, so it covers the SDK round trip. A kept
            // ad cancels it with cancelLoadTimeout, and onAdShow or a 20001 error stops it.
            startTimeout()
            ttAdNative.loadBannerExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        EasyAdsRuntime.logger.error("$tag onError，code = $code，msg = $message")
                        // 20001: no ad filled
                        if (code == 20001) {
                            stopTimeout()
                        }
                        onAdLoaded()
                    }

                    override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                        // Any ad from an earlier load is destroyed before the new list is checked,
                        // even when that list turns out to be empty.
                        val ad = expressAd
                        if (ad != null) {
                            ad.destroy()
                        }

                        EasyAdsRuntime.logger.info("$tag onNativeExpressAdLoad，size = ${list?.size}")
                        // A null or empty list, or isLoaded() already being true, ends the load
                        // through onAdLoaded and keeps no new ad.
                        if (list.isNullOrEmpty() || isLoaded()) {
                            onAdLoaded()
                            return
                        }

                        cancelLoadTimeout()
                        // Raised before the new ad is stored and rendered. onAdRendered follows
                        // only once render succeeds.
                        callback?.onAdReady(this@PangleBannerAd)
                        val tXBannerAd = this@PangleBannerAd
                        // Only the first entry is kept, which matches setAdCount(1).
                        expressAd = list.get(0)
                        expressAd!!.also {
                            // When slideInterval is unset, the rotation interval is 30 * 1000 =
                            // 30000.
                            it.setSlideIntervalTime(option.slideInterval ?: 30 * 1000)
                            it.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                                override fun onShow() {}
                                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                    EasyAdsRuntime.logger.info("$tag onSelected, position = $position, value = $value")
                                    callback?.onDislikeSelected(tXBannerAd, value)
                                }

                                override fun onCancel() {}
                            })
                            it.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                                override fun onAdClicked(view: View?, type: Int) {
                                    EasyAdsRuntime.logger.info("$tag onAdClicked, type = $type")
                                    callback?.onAdClicked(tXBannerAd)
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    EasyAdsRuntime.logger.info("$tag onAdShow, type = $type")
                                    callback?.onAdShow(tXBannerAd)
                                    // Showing stops the timeout and makes the container visible,
                                    // and this also happens on the path without auto show.
                                    stopTimeout()
                                    setVisible(true)
                                }

                                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                    EasyAdsRuntime.logger.info("$tag onRenderSuccess, width = $width，height = $height")
                                    // With auto show the view is attached and shown; otherwise the
                                    // container stays hidden until show().
                                    if (option.isAutoShow) {
                                        swapInExpressView()
                                    } else {
                                        setVisible(false)
                                    }
                                    callback?.onAdRendered(tXBannerAd)
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    EasyAdsRuntime.logger.error("$tag onRenderFail, code = $code，msg = $msg")
                                    callback?.onAdFailed(tXBannerAd)
                                }
                            })
                            it.render()
                        }
                    }
                }
            )
        }
    }

    override fun show() {
        // Without isReady(), a call before any load, after destroy, or while isLoaded() is true
        // has no effect.
        if (isReady()) {
            swapInExpressView()
        }
    }
}
