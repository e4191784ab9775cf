/*
 * Base for normal ads that keeps a loaded flag, runs a load timeout on the inherited handler and
 * records display times by adnName and adId; subclasses start the timeout, call onAdLoaded to
 * cancel it and free resources in onDestroy.
 */
package org.nordaren.easyads.normal

import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import org.nordaren.easyads.AdCallback
import org.nordaren.easyads.AdDisplayRecorder
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.base.BaseAd
import org.nordaren.easyads.bean.NormalAdApp

/**
 * 常规广告
 */
internal abstract class BaseNormalAd(
    activity: ComponentActivity,
    protected val app: NormalAdApp,
    listener: NormalAdCallback
) : BaseAd(activity, listener) {

    protected var isLoaded = false

    @CallSuper
    open fun onAdLoaded() {
        // Cancels first so a pending timeout cannot fire after loading succeeds.
        cancelLoadTimeout()
        isLoaded = true
    }

    private val timeoutRunnable = Runnable {
        onTimeout()
    }

    var callback: AdCallback? = null

    protected fun startLoadTimeoutRunnable(timeout: Long = loadTimeout) {
        // Posting this one runnable instance is what lets removeCallbacks cancel it.
        handler.postDelayed(timeoutRunnable, timeout)
    }

    protected open fun onTimeout() {

    }

    protected fun cancelLoadTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun destroy() {
        // Hides the ad and clears the flag before the subclass frees resources.
        setVisible(false)
        isLoaded = false
        onDestroy()
    }

    protected abstract fun onDestroy()

    protected fun saveDisplayTime(displayTime: Long = System.currentTimeMillis()) {
        // Throws if adnName is null.
        AdDisplayRecorder.saveDisplayTime(app.adnName!!, adId, displayTime)
    }

    abstract val adId: String
}
