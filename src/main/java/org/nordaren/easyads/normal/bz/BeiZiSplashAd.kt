/*
 * Wraps the BeiZi SplashAd SDK behind the NormalSplashAd base class. doLoad builds a SplashAd
 * inside startLoad and requests it sized to the screen width and a configured or default height.
 * The AdListener marks the ad loaded, then either shows it at once or defers it, and forwards each
 * event to the callback. Lifecycle callbacks keep a resumed flag that requestPendingShow and
 * runPendingShow consult, so finishSplash runs only while resumed is true. destroy cancels and
 * drops the SDK object and clears the callback, and onDestroy calls it.
 */
package org.nordaren.easyads.normal.bz

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.beizi.fusion.AdListener
import com.beizi.fusion.SplashAd
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption
import org.nordaren.easyads.utils.ScreenUtil

class BeiZiSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalSplashAd(activity, container, option, app, listener) {
    private var splashAd: SplashAd? = null
    /**
     * Stays null until onPause, onResume or requestPendingShow first sets it, and is only true or
     * false after that.
     */
    private var resumed: Boolean? = null

    /**
     * Runs finishSplash only when resumed is exactly true; null or false does nothing.
     */
    private fun runPendingShow() {
        if (resumed == true) {
            finishSplash()
        }
    }

    // Finishes the splash while resumed; otherwise it is done on the next onResume
    private fun requestPendingShow() {
        if (resumed == true) {
            runPendingShow()
            return
        }
        resumed = true
    }

    private fun showSplash() {
        if (isLoaded()) {
            return
        }
        // The container is emptied before the SDK renders into it.
        getContainer().removeAllViews()
        splashAd?.show(getContainer())
        setLoading(false)
    }

    override fun destroy() {
        EasyAdsRuntime.getLogger().info("${getLogTag()} destroy")
        resetState()
        splashAd?.cancel(null)
        splashAd = null
        setLoading(false)
        setCallback(null)
    }

    /**
     * Requires an attached view, an existing SDK object and isLoaded returning false; show depends
     * on this check.
     */
    override fun isReady() = isAttached() && splashAd != null && !isLoaded()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // On a repeat resume, the pending request finishes the splash through requestPendingShow;
        // either way the flag ends as true.
        if (resumed == true) {
            requestPendingShow()
        }
        resumed = true
    }

    override fun doLoad() {
        // Cancels any earlier SDK object before startLoad puts a new one in splashAd.
        splashAd?.cancel(null)
        // A null timeout in the option is passed as 0.
        startLoad(getOption().timeout ?: 0) { activity, codeId ->
            splashAd = SplashAd(activity, null, codeId, object : AdListener {
                override fun onAdClicked() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdClicked")
                    callback?.onAdClicked(this@BeiZiSplashAd)
                }

                override fun onAdLoaded() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdLoaded，codeId = $codeId，ecpm = ${splashAd?.ecpm}")
                    markAdLoaded()
                    // A deferred option keeps the loading state so a later show call displays the
                    // ad; otherwise it is shown at once. Both paths then report loaded and
                    // prepared.
                    if (getOption().isDeferred) {
                        setLoading(true)
                    } else {
                        showSplash()
                    }
                    callback?.onAdLoaded(this@BeiZiSplashAd)
                    callback?.onAdPrepared(this@BeiZiSplashAd)
                }

                override fun onAdShown() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdShown")
                    callback?.onAdShown(this@BeiZiSplashAd)
                    // The show timeout starts only after the SDK reports the ad as shown.
                    startShowTimeout()
                    setLoading(false)
                }

                override fun onAdFailedToLoad(code: Int) {
                    // Each listed SDK code maps to its own log message, and any other code uses a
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
                    EasyAdsRuntime.getLogger().error("${getLogTag()} onAdFailedToLoad，code = $code，msg = $msg")
                    onAdLoaded()
                }

                override fun onAdClosed() {
                    EasyAdsRuntime.getLogger().info("${getLogTag()} onAdClosed")
                    callback?.onAdClosed(this@BeiZiSplashAd)
                    // After a close, finishSplash runs now if resumed is true; otherwise it waits
                    // for a later resume.
                    requestPendingShow()
                }

                override fun onAdTick(time: Long) {
                }
            }, 5000L)
            // Both timers start after the SDK object is built and before loadAd is called.
            startLoadTimeout()
            onLoadStart()
            // A positive size is used as the height; 0 or a negative size falls back to
            // ScreenUtil's default height.
            val height = if (getOption().size > 0) {
                getOption().size
            } else {
                ScreenUtil.getDefaultHeight(activity)
            }
            // splashAd was assigned earlier in this same lambda, and both dimensions go through
            // toPixels before loadAd.
            splashAd!!.loadAd(
                ScreenUtil.toPixels(activity, ScreenUtil.getScreenWidth(activity)),
                ScreenUtil.toPixels(activity, height)
            )
        }
    }

    override fun show() {
        if (isReady()) {
            showSplash()
        }
    }
}
