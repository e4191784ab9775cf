package galbedex.lib.helper

import com.github.router.ad.RewardVideoAd

/**
 * Maps events to a Boolean, true only on finish, then destroys the ad.
 */
class BoolRewardCallback(
    private val callback: (rewarded: Boolean) -> Unit
) :
    RewardVideoAd.Callback {
    override fun onFinish(ad: RewardVideoAd) {
        callback(true)
        ad.destroy()
    }

    override fun onAbort(ad: RewardVideoAd) {
        callback(false)
        ad.destroy()
    }

    override fun onLoadFail(ad: RewardVideoAd?) {
        callback(false)
        ad?.destroy()
    }
}
