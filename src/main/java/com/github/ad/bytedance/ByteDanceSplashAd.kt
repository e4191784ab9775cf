/*
 * Loads a splash ad with a 5000 ms SDK timeout, adds its view to the container and reports through
 * handleCallback, where true means the splash ended normally and false means it failed or timed
 * out. requestAd checks the activity and the first splash code id before loading. onSplashAdLoad
 * attaches the view and posts a 2000 ms runnable that reports failure unless onAdShow removes it
 * first. resumeState follows the activity lifecycle so that an ad ending while the activity is
 * stopped delays its success report until the next resume.
 */
package com.github.ad.bytedance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.github.router.ad.AdAccount
import com.github.router.ad.AdLogger
import com.github.router.ad.SplashAd

class ByteDanceSplashAd(
    account: AdAccount,
    activity: Activity,
    container: ViewGroup,
    height: Int,
    logger: AdLogger
) : SplashAd(account, activity, container, height, logger), TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    /**
     * Reports failure if the loaded splash has not called onAdShow within 2000 ms.
     */
    private val timeoutRunnable = Runnable { timeoutCallback(this@ByteDanceSplashAd) }
    /**
     * null before any lifecycle event, false after a stop and true after a resume or after an ad
     * end that was deferred.
     */
    private var resumeState: Boolean? = null

    /**
     * When not stopped, success is reported now; when stopped, the flag is set to true so that the
     * next onActivityResume reports it.
     */
    private fun checkResume() {
        if (resumeState != false) {
            handleCallback(true)
        } else {
            resumeState = true
        }
    }

    private fun timeoutCallback(splashAd: ByteDanceSplashAd) {
        splashAd.handleCallback(false)
    }

    /**
     * Trace: stop sets false, onAdTimeOver while stopped sets true without a callback, and this
     * resume then calls checkResume, which reports success.
     */
    override fun onActivityResume() {
        if (resumeState == true) {
            checkResume()
        }
        resumeState = true
    }

    override fun onActivityStop() {
        resumeState = false
    }

    override fun destroy() {
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        logger.d("ByteDanceSplashAd onSplashAdLoad：${ad?.interactionType}")
        if (ad == null) {
            handleCallback(false)
            return
        }
        adStateListener?.onLoad()
        container.addView(ad.splashView)
        // The timeout is armed only after the view is in the container; onAdShow cancels it.
        handler.postDelayed(timeoutRunnable, 2000)
        ad.setSplashInteractionListener(this)
    }

    /**
     * Called when the 5000 ms limit given to loadSplashAd runs out.
     */
    override fun onTimeout() {
        logger.e("ByteDanceSplashAd onTimeout")
        handleCallback(false)
        adStateListener?.onLoadFail()
    }

    override fun requestAd() {
        val activity = weakActivity.get()
        if (activity == null) {
            handleCallback(false)
            adStateListener?.onLoadFail()
            return
        }
        val codeId = account.getSplashCodeId(0)
        if (codeId == null || codeId.isEmpty()) {
            handleCallback(false)
            adStateListener?.onLoadFail()
            logger.e("ByteDanceSplashAd 没有可用广告位")
            return
        }
        val displayMetrics = activity.resources.displayMetrics
        // Requested image size is the full screen width in pixels by the height passed to the
        // constructor.
        val adSlot = AdSlot.Builder()
            .setCodeId(account.getSplashCodeId(0))
            .setSupportDeepLink(true)
            .setDownloadType(1)
            .setSplashButtonType(2)
            .setImageAcceptedSize(displayMetrics.widthPixels, height)
            .build()
        adNative.loadSplashAd(adSlot, this, 5000)
    }

    override fun onError(code: Int, message: String?) {
        logger.e("ByteDanceSplashAd onError: $code, $message")
        handleCallback(false)
        adStateListener?.onLoadFail()
    }

    override fun onAdClicked(view: View?, type: Int) {
        logger.d("ByteDanceSplashAd onAdClicked")
        adStateListener?.onClicked()
    }

    override fun onAdShow(view: View?, type: Int) {
        logger.d("ByteDanceSplashAd onAdShow")
        // Removing the runnable here stops a splash that was displayed from being reported as
        // failed.
        saveDisplayTime(true)
        handler.removeCallbacks(timeoutRunnable)
        adStateListener?.onShow()
    }

    override fun onAdSkip() {
        logger.d("ByteDanceSplashAd onAdSkip")
        // A skip reports success at once, while onAdTimeOver goes through the lifecycle check in
        // checkResume.
        handleCallback(true)
        adStateListener?.onDismiss()
    }

    override fun onAdTimeOver() {
        logger.d("ByteDanceSplashAd onAdTimeOver")
        checkResume()
        adStateListener?.onDismiss()
    }
}
