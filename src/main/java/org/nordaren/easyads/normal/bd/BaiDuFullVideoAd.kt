/*
 * Loads one Baidu full-screen video ad and relays its events to the NormalAdCallback. onDestroy()
 * hands loadAd() a block that builds the SDK ad with its listener, starts the load timeout,
 * optionally shows the loading dialog and loads on the UI thread. When the video download
 * succeeds, the ad is shown at once or, if the option is deferred, kept until show(). The exposure
 * callback dismisses the dialog.
 */
package org.nordaren.easyads.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalFullVideoAd
import org.nordaren.easyads.option.FullVideoAdOption
import org.nordaren.easyads.utils.ThreadUtil

class BaiDuFullVideoAd(
    activity: ComponentActivity,
    option: FullVideoAdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalFullVideoAd(activity, option, app, listener) {

    /**
     * Assigned inside the load block. isReady() also asks this SDK object whether it is ready, so
     * a null field and an SDK ad that is not ready both give false.
     */
    private var fullScreenVideoAd: FullScreenVideoAd? = null

    /**
     * This only drops the reference; no method is called on the SDK ad.
     */
    override fun destroy() {
        EasyAdsRuntime.logger().info("$logTag destroy")
        fullScreenVideoAd = null
        setLoading(false)
        setAdView(null)
    }

    /**
     * Returns early when isLoaded() is true, matching the check in isReady(). setLoading(false)
     * runs after show() has been called.
     */
    private fun showFullScreenVideoAd() {
        if (isLoaded()) return
        fullScreenVideoAd?.show()
        setLoading(false)
    }

    override fun isReady(): Boolean {
        return isActive() && fullScreenVideoAd?.isReady == true && !isLoaded()
    }

    override fun onDestroy() {
        loadAd(option.timeout ?: 0) { activity, codeId ->
            fullScreenVideoAd = FullScreenVideoAd(
                activity, codeId, object : FullScreenVideoAd.FullScreenVideoAdListener {
                    override fun onAdClick() {
                        EasyAdsRuntime.logger().info("$logTag onAdClick")
                        callback?.onAdClick(this@BaiDuFullVideoAd)
                    }

                    override fun onAdClose(progress: Float) {
                        EasyAdsRuntime.logger().info("$logTag onAdClose，播放进度 = $progress")
                        callback?.onAdClosed(this@BaiDuFullVideoAd)
                    }

                    override fun onAdFailed(msg: String?) {
                        EasyAdsRuntime.logger().error("$logTag onAdFailed，msg = $msg")
                        onAdLoaded()
                    }

                    override fun onAdLoaded() {
                        EasyAdsRuntime.logger().info("$logTag onAdLoaded")
                        // The load timeout is cancelled here, before the video download has
                        // finished.
                        cancelLoadTimeout()
                    }

                    override fun onAdShow() {
                        EasyAdsRuntime.logger().info("$logTag onAdShow")
                        callback?.onAdExposed(this@BaiDuFullVideoAd)
                        markExposed()
                        // The dialog shown for a non-deferred load is dismissed once the ad is
                        // exposed.
                        option.loadingDialog()?.dismiss()
                        setLoading(false)
                    }

                    override fun onAdSkip(progress: Float) {
                        EasyAdsRuntime.logger().info("$logTag onAdSkip，播放进度 = $progress")
                    }

                    override fun onVideoDownloadFailed() {
                        EasyAdsRuntime.logger().info("$logTag onVideoDownloadFailed")
                        // A failed download ends the load through onAdLoaded(), the same as onAdFailed.
                        onAdLoaded()
                    }

                    override fun onVideoDownloadSuccess() {
                        EasyAdsRuntime.logger().info("$logTag onVideoDownloadSuccess")
                        // A deferred ad waits for show(); otherwise it is displayed right away
                        if (option.isDeferred()) {
                            setLoading(true)
                        } else {
                            showFullScreenVideoAd()
                        }
                        // The render-success callback fires after the ad has been shown or
                        // deferred.
                        callback?.onAdRenderSuccess(this@BaiDuFullVideoAd)
                    }

                    override fun playCompletion() {
                        EasyAdsRuntime.logger().info("$logTag playCompletion")
                    }
                }
            )
            startLoadTimeout()
            // The dialog is shown only for non-deferred loads, since those display the ad as soon
            // as the download succeeds.
            if (!option.isDeferred()) option.loadingDialog()?.show()
            ThreadUtil.runOnUi {
                fullScreenVideoAd!!.load()
            }
        }
    }

    /**
     * Nothing happens unless isReady() is true, which requires the SDK ad to report ready.
     */
    override fun show() {
        if (!isReady()) return
        showFullScreenVideoAd()
    }
}
