/*
 * Receives RewardVideoAd callbacks for one BaiDuRewardAd and the activity it loads in, logging
 * each event under the ad's tag. It forwards each event to the ad or to its callback. The ad's
 * private state is reached only through BaiDuRewardAd's companion functions. onAdLoaded cancels
 * the load timeout. onVideoDownloadSuccess dismisses the dialog, then either flags the ad as
 * loading or shows it, and finally reports it ready.
 */
package org.nordaren.easyads.normal.bd

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.RewardVideoAd
import org.nordaren.easyads.EasyAdsRuntime

class RewardAdListener internal constructor(
    private val ad: BaiDuRewardAd,
    private val activity: ComponentActivity
) : RewardVideoAd.RewardVideoAdListener {
    override fun onAdShow() {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onAdShow")
        // On exposure the timeout is reset and the loading flag is cleared, so a silently
        // preloaded ad stops counting as loading once it is shown.
        ad.callback?.onAdExposed(ad)
        ad.resetTimeout()
        BaiDuRewardAd.setLoading(ad, false)
    }

    override fun onAdClick() {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onAdClick")
        ad.callback?.onAdClick(ad)
    }

    override fun onRewardVerify(rewardVerify: Boolean) {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onRewardVerify，rewardVerify = $rewardVerify")
        // Only the flag is stored here; nothing else in this listener reacts to it.
        BaiDuRewardAd.handleReward(ad, rewardVerify)
    }

    override fun onAdClose(playScale: Float) {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onAdClose， playScale = $playScale")
        // playScale is only logged, and close handling does not depend on how much was watched.
        BaiDuRewardAd.handleClose(ad)
    }

    override fun onAdFailed(msg: String?) {
        EasyAdsRuntime.getLogger().error("${BaiDuRewardAd.tagOf(ad)} onAdFailed，msg = $msg")
        ad.onAdLoaded()
    }

    override fun onVideoDownloadSuccess() {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onVideoDownloadSuccess")
        BaiDuRewardAd.optionOf(ad).loadingDialog?.dismiss()
        // When silent, the ad is kept and flagged as loading for a later show; otherwise it is
        // shown at once in the activity given at construction.
        if (BaiDuRewardAd.optionOf(ad).isSilent) {
            BaiDuRewardAd.setLoading(ad, true)
        } else {
            BaiDuRewardAd.showAdOnDownloaded(ad, activity)
        }
        // onAdReady fires in both branches, and in the non-silent case it fires after the show
        // call.
        ad.callback?.onAdReady(ad)
    }

    override fun onVideoDownloadFailed() {
        EasyAdsRuntime.getLogger().error("${BaiDuRewardAd.tagOf(ad)} onVideoDownloadFailed")
        BaiDuRewardAd.handleDownloadFailed(ad)
    }

    override fun playCompletion() {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} playCompletion")
    }

    override fun onAdLoaded() {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onAdLoaded")
        // Cancels the timeout armed in the load block before the callback hears of the load.
        BaiDuRewardAd.markLoaded(ad)
        ad.callback?.onAdLoaded(ad)
    }

    /**
     * Skips are only logged, and no state changes here.
     */
    override fun onAdSkip(playScale: Float) {
        EasyAdsRuntime.getLogger().info("${BaiDuRewardAd.tagOf(ad)} onAdSkip，playScale = $playScale")
    }
}
