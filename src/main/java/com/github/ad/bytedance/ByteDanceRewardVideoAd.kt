/*
 * Requests a reward video from the ad SDK and shows it as soon as the SDK reports it cached,
 * passing the SDK's events on to the base class's state listener and result callback. loadAndShow
 * builds an AdSlot sized to the screen in dp and starts the load with this object as listener. It
 * also shows the loading dialog and arms the base class's load timeout, which onRewardVideoAdLoad
 * cancels. onRewardVideoCached registers this object for playback and download events and starts
 * playback. onRewardVerify stores the reward outcome in the shared reward field, which onAdClose
 * reads to choose between onFinish and onAbort unless a failure was already recorded.
 */
package com.github.ad.bytedance

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.github.router.ad.AdAccount
import com.github.router.ad.AdLogger
import com.github.router.ad.ILoadingDialog
import com.github.router.ad.RewardVideoAd

class ByteDanceRewardVideoAd(
    account: AdAccount,
    activity: Activity,
    loadDialog: ILoadingDialog,
    logger: AdLogger
) : RewardVideoAd(account, activity, loadDialog, logger), TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

    /**
     * The SDK loader is created from the application context rather than from the activity passed
     * in.
     */
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity.applicationContext)
    override fun destroy() {
    }

    override fun loadAndShow(vertical: Boolean) {
        // If the activity has already been collected, the request is dropped without any failure
        // callback.
        val activity = weakActivity.get() ?: return
        // Only the first configured code id (index 0) is tried; a null or empty id fails at once.
        val codeId = account.getRewardVideoCodeId(0)
        if (codeId == null || codeId.isEmpty()) {
            onLoadFail()
            logger.e("ByteDanceRewardVideoAd 没有可用广告位")
            return
        }
        try {
            val displayMetrics = activity.resources.displayMetrics
            // Convert screen size from px to dp
            val density = displayMetrics.density
            // Example: 1080 px at density 3.0 gives 360 + 0.5 = 360.5 dp, passed to the slot as a
            // float.
            val expressWidth = displayMetrics.widthPixels.toFloat() / density + 0.5f
            val expressHeight = displayMetrics.heightPixels / density + 0.5f

            val builder = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setUserID("user123")
                .setOrientation(if (vertical) TTAdConstant.VERTICAL else TTAdConstant.HORIZONTAL)
            val adSlot = builder.build()
            // Passing this object as the listener routes results to onError, onRewardVideoAdLoad
            // and onRewardVideoCached.
            adNative.loadRewardVideoAd(adSlot, this)
            loadDialog.show()

            // Armed after the request is sent; onRewardVideoAdLoad disarms it.
            startLoadTimeoutRunnable()
            logger.d("ByteDanceRewardVideoAd 开始请求广告")
        } catch (e: Exception) {
            onLoadFail()
        }
    }

    override fun onActivityResume() {
    }

    override fun onActivityStop() {
    }

    override fun onAdClose() {
        logger.d("ByteDanceRewardVideoAd onAdClose")
        loadDialog.dismiss()
        // isShown is set only in onAdShow, so a close without a show records no display time.
        if (isShown) {
            saveDisplayTime(true)
        }
        adStateListener?.onDismiss()
        // After a failure, the listener still gets onDismiss but no finish or abort result is
        // delivered.
        if (isFailed) {
            return
        }
        val activity = weakActivity.get()
        // The result is posted to the UI thread; if the activity is gone, no result callback
        // fires.
        activity?.runOnUiThread {
            notifyRewardResult(this@ByteDanceRewardVideoAd)
        }
    }

    /**
     * Reports onFinish when the last onRewardVerify granted the reward, otherwise onAbort.
     */
    private fun notifyRewardResult(ad: ByteDanceRewardVideoAd) {
        if (ad.reward) {
            ad.callback?.onFinish(ad)
        } else {
            ad.callback?.onAbort(ad)
        }
    }

    override fun onAdShow() {
        logger.d("ByteDanceRewardVideoAd onAdShow")
        loadDialog.dismiss()
        adStateListener?.onShow()
        isShown = true
    }

    override fun onAdVideoBarClick() {
        logger.d("ByteDanceRewardVideoAd onAdVideoBarClick")
        adStateListener?.onClicked()
    }

    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    /**
     * Load errors reported by the SDK arrive here and go through the shared failure path.
     */
    override fun onError(code: Int, message: String?) {
        logger.e("ByteDanceRewardVideoAd onPlayedError: $code, $message")
        onLoadFail()
    }

    override fun onIdle() {
    }

    override fun onInstalled(fileName: String?, appName: String?) {
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        logger.d("ByteDanceRewardVideoAd onRewardVerify: $rewardVerify, $rewardAmount, $rewardName, $errorCode, $errorMsg")
        // Each verification overwrites the flag, so the last one reported before close decides the
        // result.
        reward = rewardVerify
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        logger.d("ByteDanceRewardVideoAd onRewardVideoAdLoad")
        // Load success only disarms the timeout; playback waits for the cached callback.
        cancelLoadTimeoutRunnable()
        loadDialog.dismiss()
        adStateListener?.onLoad()
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(mttRewardVideoAd: TTRewardVideoAd?) {
        logger.d("ByteDanceRewardVideoAd onRewardVideoCached")
        loadDialog.dismiss()
        // Returns without playing when the activity is gone or the SDK passed no ad.
        if (weakActivity.get() == null || mttRewardVideoAd == null) return
        mttRewardVideoAd.setRewardAdInteractionListener(this)
        mttRewardVideoAd.setDownloadListener(this)
        mttRewardVideoAd.showRewardVideoAd(weakActivity.get(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes")
    }

    override fun onSkippedVideo() {
        logger.d("ByteDanceRewardVideoAd onSkippedVideo")
    }

    override fun onVideoComplete() {
        logger.d("ByteDanceRewardVideoAd onVideoComplete")
    }

    override fun onVideoError() {
        logger.e("ByteDanceRewardVideoAd onVideoError")
        val activity = weakActivity.get()
        // onLoadFail runs only while the activity is still alive; the dialog is dismissed either
        // way.
        activity?.also {
            onLoadFail()
        }
        loadDialog.dismiss()
    }
}
