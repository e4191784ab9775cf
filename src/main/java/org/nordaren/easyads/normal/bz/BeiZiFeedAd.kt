/*
 * Loads a feed ad with the BeiZi SDK into the container the base class holds. The ad's rendered
 * view is placed either at once or, for deferred options, on a later show(). doLoad builds a
 * NativeAd inside startLoad, which supplies the activity and code id. The listener stores the view
 * in adView and reports loaded, prepared, shown, clicked and closed to the callback. Lifecycle
 * events resume the SDK ad or destroy everything, so nativeAd and adView are the state that load,
 * show and destroy share.
 */
package org.nordaren.easyads.normal.bz

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.beizi.fusion.NativeAd
import com.beizi.fusion.NativeAdListener
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalFeedAd
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.utils.ScreenUtil

class BeiZiFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalFeedAd(activity, container, option, app, listener) {
    private var nativeAd: NativeAd? = null
    private var adView: View? = null

    /**
     * Replaces the container's children with the ad view alone. With no view yet the container is
     * untouched, but the loading flag is still cleared.
     */
    private fun showFeed() {
        if (isLoaded()) {
            return
        }
        adView?.let {
            // Android will not add a view that still has a parent, so it is detached before going
            // into the container.
            ScreenUtil.detachFromParent(it)
            getContainer().removeAllViews()
            getContainer().addView(it)
        }
        setLoading(false)
    }

    override fun destroy() {
        EasyAdsRuntime.getLogger().info("${getLogTag()} destroy")
        resetState()
        adView?.let { ScreenUtil.detachFromParent(it) }
        nativeAd?.destroy()
        nativeAd = null
        setLoading(false)
        setCallback(null)
        // Callback and feed data are cleared last, so late listener calls find a null callback and
        // do nothing.
        setFeedData(null)
    }

    /**
     * show() acts only when all three hold: the base class reports attachment, the SDK has
     * delivered a view, and isLoaded is false.
     */
    override fun isReady() = isAttached() && adView != null && !isLoaded()

    /**
     * Runs after the base class's own ON_DESTROY handling, so the ad does not outlive its owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Forwarded so the SDK ad resumes along with its owner; with no ad loaded nothing happens.
        nativeAd?.resume()
    }

    override fun doLoad() {
        // The previous native ad is destroyed before nativeAd is replaced by this load.
        nativeAd?.destroy()
        // A null timeout in the option becomes 0 for startLoad.
        startLoad(getOption().timeout ?: 0) { activity, codeId ->
            startLoadTimeout()
            onLoadStart()
            nativeAd = NativeAd(activity, codeId, object : NativeAdListener {
                override fun onAdClicked() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdClicked")
                    callback?.onAdClicked(this@BeiZiFeedAd)
                }

                override fun onAdLoaded(view: View?) {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdLoaded，codeId = $codeId，ecpm = ${nativeAd?.ecpm}")
                    markAdLoaded()
                    // Stored before showFeed runs, since showFeed reads adView to place it.
                    adView = view
                    // A deferred ad stays in the loading state until show() is called; otherwise
                    // it is placed at once.
                    if (getOption().isDeferred) {
                        setLoading(true)
                    } else {
                        showFeed()
                    }
                    // Both callbacks fire on every successful load, deferred or not, with loaded
                    // first.
                    callback?.onAdLoaded(this@BeiZiFeedAd)
                    callback?.onAdPrepared(this@BeiZiFeedAd)
                }

                override fun onAdShown() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdShown")
                    callback?.onAdShown(this@BeiZiFeedAd)
                    // The show timeout starts only once the SDK reports the ad on screen.
                    startShowTimeout()
                    setLoading(false)
                }

                override fun onAdFailed(code: Int) {
                    // Known codes get a specific log message; any other code falls back to a
                    // generic one.
                    val msg = when (code) {
                        10000 -> "广告未初始化或初始化失败"
                        10001 -> "配置文件错误"
                        10100 -> "未发现此广告位"
                        10110 -> "广告类型不匹配"
                        10120 -> "广告请求时间过短"
                        10150 -> "没有广告位信息"
                        9999 -> "广告请求超时"
                        3 -> "广告未填充"
                        else -> {
                            "加载失败"
                        }
                    }
                    EasyAdsRuntime.getLogger().error("${getLogTag()} onAdFailed，code = $code，msg = $msg")
                    onAdLoaded()
                }

                override fun onAdClosed(view: View?) {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdClosed(view)")
                    callback?.onAdClosed(this@BeiZiFeedAd)
                    // State is reset only after the callback has heard of the close.
                    resetState()
                }

                // This variant only logs; the callback and the state reset come from
                // onAdClosed(view).
                override fun onAdClosed() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdClosed")
                }
            }, 5000L, 1)
            // A positive option size overrides the screen width; loadAd gets it as float pixels.
            val width = if (getOption().size > 0) {
                getOption().size
            } else {
                ScreenUtil.getScreenWidth(activity)
            }
            // Non-null because nativeAd was assigned just above in this block.
            nativeAd!!.loadAd(ScreenUtil.toPixelsFloat(activity, width), 0f)
        }
    }

    /**
     * Does nothing while isReady is false, for example before the SDK has delivered a view.
     */
    override fun show() {
        if (isReady()) {
            showFeed()
        }
    }
}
