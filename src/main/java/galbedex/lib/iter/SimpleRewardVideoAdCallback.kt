/*
 * Empty defaults for three RewardVideoAd.Callback events, so implementers override only what they
 * need.
 */
package galbedex.lib.iter

import com.github.router.ad.RewardVideoAd

interface SimpleRewardVideoAdCallback : RewardVideoAd.Callback {
    override fun onLoadFail(ad: RewardVideoAd?) {

    }

    override fun onAbort(ad: RewardVideoAd) {

    }

    override fun onFinish(ad: RewardVideoAd) {

    }
}
