// Stand-in for the ad service's types (com.github.router.ad): the ads, their listeners and the
// bean that carries a loaded ad. With no ad network here, none is ever loaded.
package com.github.router.ad

interface Ad {
    fun destroy()
}

interface BannerAd : Ad

interface InstlAd : Ad

interface SplashAd : Ad

interface NativeAd : Ad {
    interface Listener {
        fun onFail()
    }
}

interface RewardVideoAd : Ad {
    interface Callback {
        fun onLoadFail(ad: RewardVideoAd?)
        fun onAbort(ad: RewardVideoAd)
        fun onFinish(ad: RewardVideoAd)
    }
}

class AdBean<T : Ad>(val ad: T)

interface AdStateListener {
    fun onLoadFail()
    fun onShow()
    fun onClicked()
    fun onDismiss()
}

/**
 * What a reward video shows while it loads.
 */
interface ILoadingDialog {
    fun show()
    fun dismiss()
}
