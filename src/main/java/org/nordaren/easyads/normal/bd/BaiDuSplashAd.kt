/*
 * Loads a splash ad through the Baidu SDK into the given container, either preloading it for a
 * later show() or loading and showing it in one step when option.preload is false. doLoad builds
 * the request parameters, arms the load timeout, creates the SplashAd and starts loading on the
 * main thread. The SDK listener then drives the shared callback and the busy flag. Lifecycle
 * callbacks keep the resumed field, which onAdDismissed, onLpClosed and onResume check before
 * reaching showNow. destroy, also called from onDestroy, cancels pending shows and releases the
 * SDK object.
 */
package org.nordaren.easyads.normal.bd

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption
import org.nordaren.easyads.utils.ScreenUtil
import org.nordaren.easyads.utils.ThreadUtil

class BaiDuSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalSplashAd(activity, container, option, app, listener) {

    // Resume state of the host; null until the first resume
    private var resumed: Boolean? = null
    /**
     * Replaced on every doLoad; null before the first load and after destroy.
     */
    private var splashAd: SplashAd? = null

    private fun showSplash() {
        // Shows nothing when isLoaded() already reports true; otherwise shows into the container
        // and clears busy.
        if (isLoaded()) return
        splashAd?.show(container)
        setBusy(false)
    }

    private fun tryShowPending() {
        // null and false both skip showNow; only an explicit true passes.
        if (resumed == true) {
            showNow()
        }
    }

    private fun requestShow() {
        // When already resumed, shows at once; otherwise it only records resumed as true, so a
        // later onLpClosed or onResume can show.
        if (resumed == true) {
            tryShowPending()
        } else {
            resumed = true
        }
    }

    override fun isReady(): Boolean {
        // A null splashAd makes this false, as do an inactive base state or isLoaded() being true.
        return isActive() && splashAd?.isReady == true && !isLoaded()
    }

    override fun show() {
        if (isReady()) showSplash()
    }

    override fun destroy() {
        EasyAdsRuntime.logger.info("$logTag destroy")
        // Pending shows are cancelled before the SDK object is destroyed and the field nulled.
        cancelShow()
        splashAd?.destroy()
        splashAd = null
        setBusy(false)
        reset(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Clearing resumed means the next onResume only sets it back to true without showing.
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only a resume that finds resumed already true goes through requestShow and so showNow;
        // the first resume (null) or one after a pause (false) just sets it.
        if (resumed == true) {
            requestShow()
        }
        resumed = true
    }

    override fun doLoad() {
        // Any earlier SDK ad is destroyed before a new one is requested.
        splashAd?.destroy()
        loadWithDelay(option.delay ?: 0) { activity, codeId ->
            val listener = object : SplashInteractionListener {
                override fun onAdCacheSuccess() {
                    EasyAdsRuntime.logger.info("$logTag onAdCacheSuccess")
                    // A preloaded, cached ad keeps the object busy until showSplash or onAdPresent
                    // clears it.
                    if (option.preload) setBusy(true)
                    callback?.onAdCached(this@BaiDuSplashAd)
                }

                override fun onAdCacheFailed() {
                    EasyAdsRuntime.logger.error("$logTag onAdCacheFailed")
                    onAdLoaded()
                }

                override fun onADLoaded() {
                    EasyAdsRuntime.logger.info("$logTag onADLoaded，ecpm = ${splashAd?.getECPMLevel()}")
                    // The SDK answered, so the load timeout stops; cache success or failure
                    // arrives in separate callbacks.
                    cancelLoadTimeout()
                }

                override fun onAdFailed(msg: String) {
                    EasyAdsRuntime.logger.error("$logTag onAdFailed，msg = $msg")
                    onAdLoaded()
                }

                override fun onAdExposed() {
                    EasyAdsRuntime.logger.info("$logTag onAdExposed")
                    callback?.onAdShown(this@BaiDuSplashAd)
                    startExposeTimeout()
                }

                override fun onAdClick() {
                    EasyAdsRuntime.logger.info("$logTag onAdClick")
                    callback?.onAdClick(this@BaiDuSplashAd)
                }

                override fun onAdDismissed() {
                    EasyAdsRuntime.logger.info("$logTag onAdDismissed")
                    callback?.onAdClosed(this@BaiDuSplashAd)
                    // After the ad closes, requestShow either calls showNow now or, if not
                    // resumed, marks resumed true.
                    requestShow()
                }

                override fun onLpClosed() {
                    EasyAdsRuntime.logger.info("$logTag onLpClosed")
                    tryShowPending()
                }

                override fun onAdSkip() {
                    EasyAdsRuntime.logger.info("$logTag onAdSkip")
                }

                override fun onAdPresent() {
                    EasyAdsRuntime.logger.info("$logTag onAdPresent")
                    setBusy(false)
                }
            }

            val requestParameters = RequestParameters.Builder().run {
                addExtra("timeout", "4200")
                addExtra("use_dialog_frame", "true")
                setWidth(ScreenUtil.screenWidth(activity))
                // Width always follows the screen; height uses option.height only when positive,
                // so 0 or -1 falls back to the screen height.
                setHeight(if (option.height > 0) option.height else ScreenUtil.screenHeight(activity))
                build()
            }
            // The load timeout and beginLoad run before the SDK object is built and loading is
            // posted to the main thread.
            startLoadTimeout()
            beginLoad()
            splashAd = SplashAd(activity, codeId, requestParameters, listener)
            ThreadUtil.runOnMain {
                // Preload only fills the cache for a later show(); otherwise the SDK loads and
                // shows into the container in one step.
                if (option.preload) {
                    splashAd!!.load()
                } else {
                    splashAd!!.loadAndShow(container)
                }
            }
        }

    }
}
