/*
 * Fetches a Tencent splash ad into the given container and reports the outcome through
 * handleCallback and adStateListener. requestAd builds the SplashAD with this object as its
 * listener and arms a 5-second timeout on handler. onADLoaded, onNoAD and destroy cancel that
 * timeout, so it only fires if none of them runs first. A dismissal ends with
 * handleCallback(true), but if it arrives while the activity is paused, pausedState holds it back
 * until the next onActivityResume.
 */
package com.github.ad.tencent

import android.app.Activity
import android.view.ViewGroup

import com.github.router.ad.AdAccount
import com.github.router.ad.AdLogger
import com.github.router.ad.AdStateListener
import com.github.router.ad.SplashAd
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import kotlin.math.roundToInt

/**
 * 优量汇开屏广告封装
 */
class TencentSplashAd(
    account: AdAccount,
    activity: Activity,
    container: ViewGroup,
    height: Int,
    logger: AdLogger
) : SplashAd(account, activity, container, height, logger), SplashADListener {

    private var splashAd: SplashAD? = null
    /**
     * Set to false by onActivityPause and to true by onActivityResume or a held-back dismissal;
     * while still null, a dismissal completes at once.
     */
    private var pausedState: Boolean? = null
    private val timeoutRunnable = Runnable {
        logger.d("TencentSplashAd 加载超时")
        handleCallback(false)
    }

    override fun requestAd() {
        val activity = weakActivity.get()
        if (activity == null) {
            handleCallback(false)
            return
        }

        // Only the code id at index 0 is requested; null or empty fails the load immediately.
        val codeId = account.getSplashCodeId(0)
        if (codeId.isNullOrEmpty()) {
            handleCallback(false)
            adStateListener?.onLoadFail()
            logger.e("TencentSplashAd 没有可用广告位")
            return
        }

        // The SDK reports back through this object's SplashADListener methods.
        splashAd = SplashAD(activity, codeId, this, 0)
        splashAd?.fetchAndShowIn(container)
        // 5 秒内未加载完成则按超时处理
        handler.postDelayed(timeoutRunnable, 5000L)
    }

    override fun destroy() {
        handler.removeCallbacks(timeoutRunnable)
        splashAd = null
    }

    override fun onADDismissed() {
        logger.d("TencentSplashAd onADDismissed")
        handleDismissCallback()
        adStateListener?.onDismiss()
    }

    override fun onNoAD(error: AdError?) {
        logger.e("TencentSplashAd onNoAD: ${ErrorUtil.getErrorInfo(error)}")
        // The failure is reported here, so the 5-second timeout must not report it again.
        handler.removeCallbacks(timeoutRunnable)
        if (ErrorUtil.isUnRetriedError(error?.errorMsg)) {
            saveDisplayTime(false)
            logger.e("TencentSplashAd 不能重试的错误，当作已显示")
        }
        handleCallback(false)
        adStateListener?.onLoadFail()
    }

    override fun onADPresent() {
        logger.d("TencentSplashAd onADPresent")
    }

    override fun onADClicked() {
        logger.d("TencentSplashAd onADClicked")
        adStateListener?.onClicked()
    }

    override fun onADTick(millisUntilFinished: Long) {
        // Rounds the remaining time to whole seconds, e.g. 2600 ms gives 2.6, logged as 3.
        logger.d("TencentSplashAd onADTick ${(millisUntilFinished / 1000f).roundToInt()}")
    }

    override fun onADExposure() {
        logger.d("TencentSplashAd onADExposure")
    }

    override fun onADLoaded(expireTimestamp: Long) {
        logger.d("TencentSplashAd onADLoaded：eCPMLevel = ${splashAd?.getECPMLevel()}，ECPM = ${splashAd?.ecpm}")
        // Cancelling first keeps the pending timeout from later reporting this loaded ad as a
        // failure.
        handler.removeCallbacks(timeoutRunnable)
        saveDisplayTime(true)
        adStateListener?.onLoad()
        adStateListener?.onShow()
    }
    
    override fun onActivityPause() {
        pausedState = false
    }

    override fun onActivityResume() {
        // True here means a dismissal arrived while paused (pause set false, dismissal set true),
        // so it is completed now.
        if (pausedState == true) {
            handleDismissCallback()
        }
        pausedState = true
    }

    private fun handleDismissCallback() {
        // A dismissal during a pause only flips the flag to true; the actual callback waits for
        // onActivityResume.
        if (pausedState == false) {
            pausedState = true
        } else {
            handleCallback(true)
        }
    }
}
