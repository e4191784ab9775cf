/*
 * Wraps the SDK's RewardVideoAd in the NormalRewardAd contract, and RewardAdListener routes its
 * callbacks back into this class. A load starts in onDestroy: the reward flag is cleared and the
 * SDK ad is built with the listener. The timeout is then armed, a loading dialog is shown unless
 * the option is silent, and the SDK load is posted through ThreadUtil. Close, video download
 * failure and reward verification reach the base class through private helpers, which the listener
 * calls by way of the companion functions.
 */
package org.nordaren.easyads.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.RewardVideoAd
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalRewardAd
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.utils.ThreadUtil

class BaiDuRewardAd(
    activity: ComponentActivity, option: RewardAdOption,
    app: NormalAdApp, listener: NormalAdCallback
) : NormalRewardAd(activity, option, app, listener) {

    private var rewardVideoAd: RewardVideoAd? = null

    override fun onDestroy() {
        // Cleared at the start of every load, so a verification left over from an earlier ad
        // cannot carry into this one.
        isRewardVerified = false
        loadWithTimeout(option.timeout ?: 0) { activity, codeId ->
            rewardVideoAd = RewardVideoAd(
                activity, codeId,
                RewardAdListener(this, activity)
            )
            rewardVideoAd!!.setShowDialogOnSkip(true)
            startLoadTimeout()
            // Silent loads never show the dialog. onVideoDownloadSuccess dismisses it, and does
            // nothing there when loadingDialog is null.
            if (!option.isSilent) {
                option.loadingDialog?.show()
            }
            ThreadUtil.post { loadAd() }
        }
    }

    private fun loadAd() {
        rewardVideoAd!!.load()
    }

    override fun isReady(): Boolean {
        // Uses the same four-part check as the interstitial: available, created, ready according
        // to the SDK, and isLoaded not set.
        return isAvailable && rewardVideoAd != null && rewardVideoAd!!.isReady && !isLoaded
    }

    override fun show() {
        if (isReady()) {
            activity?.let { showAd(it) }
        }
    }

    private fun showAd(activity: ComponentActivity) {
        if (isLoaded) {
            return
        }
        rewardVideoAd?.show(activity)
        isLoading = false
    }

    private fun handleClose() {
        handleAdClose()
    }

    private fun downloadFailed() {
        handleVideoError()
    }

    /**
     * Stores the SDK's latest verdict, so a later false overwrites an earlier true.
     */
    private fun handleReward(rewardVerify: Boolean) {
        isRewardVerified = rewardVerify
    }

    override fun destroy() {
        EasyAdsRuntime.getLogger().info("$tag destroy")
        // Dropping the reference makes isReady false, and the non-null assertion in loadAd needs a
        // new load before it is reached again.
        rewardVideoAd = null
        isLoading = false
        resetTimeoutRunnable(null)
    }

    // Gives the load listener access to members it cannot reach directly
    companion object {
        fun handleClose(ad: BaiDuRewardAd) {
            ad.handleClose()
        }

        fun handleDownloadFailed(ad: BaiDuRewardAd) {
            ad.downloadFailed()
        }

        fun markLoaded(ad: BaiDuRewardAd) {
            ad.cancelLoadTimeout()
        }

        fun optionOf(ad: BaiDuRewardAd): RewardAdOption {
            return ad.option
        }

        fun tagOf(ad: BaiDuRewardAd): String {
            return ad.tag
        }

        fun setLoading(ad: BaiDuRewardAd, loading: Boolean) {
            ad.isLoading = loading
        }

        fun handleReward(ad: BaiDuRewardAd, rewardVerify: Boolean) {
            ad.handleReward(rewardVerify)
        }

        /**
         * Called on download success when the option is not silent. It passes through showAd's
         * isLoaded guard but not through isReady.
         */
        fun showAdOnDownloaded(ad: BaiDuRewardAd, activity: ComponentActivity) {
            ad.showAd(activity)
        }
    }
}
