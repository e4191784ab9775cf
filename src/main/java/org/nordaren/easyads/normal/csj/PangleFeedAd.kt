/*
 * Loads one Pangle native express feed ad, renders it and moves its view into the container,
 * passing the SDK's show, click, dislike, dismiss and render events on to the callback. doLoad
 * works out the accepted width, starts the timeout and requests the ad. The load listener stores
 * the first ad in expressAd, attaches the dislike and interaction listeners, reports readiness and
 * calls render. On render success the view is attached at once under auto show; otherwise the
 * container is hidden and attaching waits for show(). isReady, show and destroy all work on
 * expressAd.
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
import org.nordaren.easyads.normal.NormalFeedAd
import org.nordaren.easyads.option.FeedOption
import org.nordaren.easyads.utils.ScreenUtil

internal class PangleFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedOption,
    app: NormalAdApp,
    listener: NormalAdCallback,
) : NormalFeedAd(activity, container, option, app, listener) {

    /**
     * Holds the ad from the latest successful load. A new load replaces it, destroy sets it to
     * null, and isReady checks it.
     */
    private var expressAd: TTNativeExpressAd? = null

    /**
     * Detaches the express view from its parent before destroying the ad, so the container no
     * longer holds the view. It then releases the ad, clears the reference, hides the container
     * and clears the timeout runnable. With nothing loaded, only the last two steps take effect.
     */
    override fun destroy() {
        EasyAdsRuntime.logger.info("$tag destroy")
        expressAd?.expressAdView?.let {
            ScreenUtil.removeFromParent(it)
        }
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
        // activity and the codeId for the slot.
        requestLoad(option.loadDelay ?: 0) { activity, codeId ->
            val width = if (option.expressWidth <= 0) {
                ScreenUtil.screenWidth(activity)
            } else {
                option.expressWidth
            }
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtil.toDp(activity, width).toFloat(), 0f)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The timeout starts just before the request, so it covers the SDK round trip. A
            // stored ad cancels it with cancelLoadTimeout, and onAdShow or a 20001 error stops it.
            startTimeout()
            ttAdNative.loadNativeExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        EasyAdsRuntime.logger.error("$tag onError，code = $code, msg = $message")
                        // onAdLoaded runs for every error code. Only 20001 also stops the timeout,
                        // and it does so after onAdLoaded.
                        onAdLoaded()
                        // 20001: no ad filled
                        if (code == 20001) {
                            stopTimeout()
                        }
                    }

                    override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                        EasyAdsRuntime.logger.info("$tag onNativeExpressAdLoad，size = ${list?.size}")
                        // Any earlier ad is destroyed before the list is checked, even when the
                        // new list is empty.
                        expressAd?.destroy()
                        // Unlike the banner, this path does not check isLoaded(). Only a null or
                        // empty list ends the load through onAdLoaded.
                        if (list.isNullOrEmpty()) {
                            onAdLoaded()
                            return
                        }

                        cancelLoadTimeout()
                        val tXFeedAd = this@PangleFeedAd
                        // Only the first entry is kept, which matches setAdCount(1).
                        val ad = list[0]
                        expressAd = ad
                        ad.also {
                            it.setDislikeCallback(
                                activity,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onShow() {}
                                    override fun onSelected(
                                        position: Int,
                                        value: String?,
                                        enforce: Boolean
                                    ) {
                                        EasyAdsRuntime.logger.info("$tag onSelected, position = $position, value = $value")
                                        callback?.onDislikeSelected(tXFeedAd, value)
                                    }

                                    override fun onCancel() {}
                                }
                            )
                            it.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                                override fun onAdClicked(view: View?, type: Int) {
                                    EasyAdsRuntime.logger.info("$tag onAdClicked, type = $type")
                                    callback?.onAdClicked(tXFeedAd)
                                }

                                override fun onAdShow(view: View?, type: Int) {
                                    EasyAdsRuntime.logger.info("$tag onAdShow, type = $type")
                                    callback?.onAdShow(tXFeedAd)
                                    // Showing stops the timeout and makes the container visible,
                                    // and this also happens on the path without auto show.
                                    stopTimeout()
                                    setVisible(true)
                                }

                                override fun onRenderSuccess(
                                    view: View?,
                                    width: Float,
                                    height: Float
                                ) {
                                    EasyAdsRuntime.logger.info("$tag onRenderSuccess, width = $width，height = $height")
                                    // With auto show the view is attached and shown; otherwise the
                                    // container stays hidden until show().
                                    if (option.isAutoShow) {
                                        swapInExpressView()
                                    } else {
                                        setVisible(false)
                                    }
                                    callback?.onAdRendered(tXFeedAd)
                                }

                                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                    EasyAdsRuntime.logger.error("$tag onRenderFail, code = $code，msg = $msg")
                                    callback?.onAdFailed(tXFeedAd)
                                }

                                // The dismissal is only passed on to the callback. The ad, the
                                // view and the container are left unchanged.
                                override fun onAdDismiss() {
                                    EasyAdsRuntime.logger.info("$tag onAdDismiss")
                                    callback?.onAdDismiss(tXFeedAd)
                                }
                            })
                            // Raised after both listeners are attached and before render, so
                            // onAdRendered or onAdFailed comes after onAdReady.
                            callback?.onAdReady(tXFeedAd)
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
