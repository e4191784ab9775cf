/*
 * Forwards each reward video event to the wrapped callback and then destroys the ad; on load
 * failure the ad may be null, so destroy is skipped.
 */
package galbedex.lib.helper

import com.github.router.ad.RewardVideoAd

class DestroyingRewardCallback(private val callback: RewardVideoAd.Callback) : RewardVideoAd.Callback {
    override fun onFinish(ad: RewardVideoAd) {
        callback.onFinish(ad)
        ad.destroy()
    }

    override fun onAbort(ad: RewardVideoAd) {
        callback.onAbort(ad)
        ad.destroy()
    }

    override fun onLoadFail(ad: RewardVideoAd?) {
        callback.onLoadFail(ad)
        ad?.destroy()
    }
}
