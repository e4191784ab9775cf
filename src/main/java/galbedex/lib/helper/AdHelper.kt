/*
 * Routes each ad format to MKMP.adProvider, and when no provider is set it calls the caller's
 * failure or finish callback instead. Banner, interstitial, native and splash calls pass their
 * arguments through unchanged. Reward video calls add a fixed load timeout and wrap the caller's
 * callback so the ad is destroyed after each outcome. The has* checks ask the provider whether a
 * code id exists for a fixed type key, and they return false when there is no provider.
 */
package galbedex.lib.helper

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.Keep

import com.github.router.ad.AdBean
import com.github.router.ad.AdStateListener
import com.github.router.ad.BannerAd
import com.github.router.ad.ILoadingDialog
import com.github.router.ad.InstlAd
import com.github.router.ad.NativeAd
import com.github.router.ad.RewardVideoAd
import com.github.router.ad.SplashAd

import galbedex.lib.MKMP

@Keep
object AdHelper {
    fun loadAndShowBannerAd(
        activity: Activity,
        container: ViewGroup,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<BannerAd>) -> Unit,
        listener: AdStateListener? = null
    ) {
        // The provider is read once into a local, so the null check and the call use the same
        // instance; without one, only onLoadFail is sent.
        val provider = MKMP.adProvider ?: run {
            listener?.onLoadFail()
            return
        }

        provider.loadAndShowBannerAd(
            activity,
            container,
            force,
            loadTimeout,
            onAdLoad,
            listener
        )
    }

    fun loadAndShowInstlAd(
        activity: Activity,
        fullScreen: Boolean,
        vertical: Boolean,
        force: Boolean,
        loadTimeout: Int,
        onAdLoad: (AdBean<InstlAd>) -> Unit,
        callback: AdStateListener? = null
    ) {
        val provider = MKMP.adProvider ?: run {
            callback?.onLoadFail()
            return
        }

        provider.loadAndShowInstlAd(
            activity,
            fullScreen,
            vertical,
            force,
            loadTimeout,
            onAdLoad,
            callback
        )
    }

    fun loadAndShowNativeAd(
        activity: Activity,
        width: Int,
        force: Boolean,
        count: Int,
        loadTimeout: Int,
        onAdLoad: (AdBean<NativeAd>) -> Unit,
        listener: NativeAd.Listener? = null
    ) {
        // Native failures are reported through NativeAd.Listener.onFail, which takes no arguments,
        // rather than through AdStateListener.
        val provider = MKMP.adProvider ?: run {
            listener?.onFail()
            return
        }

        provider.loadAndShowNativeAd(
            activity,
            width,
            force,
            count,
            loadTimeout,
            onAdLoad,
            listener
        )
    }

    fun hasNativeAd(): Boolean {
        return MKMP.adProvider?.isCodeIdExists("native") ?: false
    }

    fun hasSplashAd(): Boolean {
        return MKMP.adProvider?.isCodeIdExists("splash") ?: false
    }

    fun hasRewardVideoAd(): Boolean {
        return MKMP.adProvider?.isCodeIdExists("reward_video") ?: false
    }

    fun hasBannerAd(): Boolean {
        return MKMP.adProvider?.isCodeIdExists("banner") ?: false
    }

    fun hasInstlAd(): Boolean {
        // The interstitial key is inst, not the instl used in the method name.
        return MKMP.adProvider?.isCodeIdExists("inst") ?: false
    }

    fun loadAndShowRewardVideoAd(
        activity: Activity,
        loadingDialog: ILoadingDialog,
        vertical: Boolean,
        force: Boolean,
        callback: RewardVideoAd.Callback
    ) {
        // No ad object exists without a provider, so the callback receives onLoadFail(null) and
        // the wrapper is never created.
        if (MKMP.adProvider == null) {
            callback.onLoadFail(null)
            return
        }

        // The timeout is fixed at 10 * 1000 = 10000, and DestroyingRewardCallback destroys the ad
        // after forwarding each event.
        MKMP.adProvider!!.loadAndShowRewardVideoAd(
            activity,
            loadingDialog,
            vertical,
            force,
            10 * 1000,
            DestroyingRewardCallback(callback)
        )
    }

    fun loadAndShowRewardVideoAd(
        activity: Activity,
        loadingDialog: ILoadingDialog,
        vertical: Boolean,
        force: Boolean,
        callback: (rewarded: Boolean) -> Unit
    ) {
        if (MKMP.adProvider == null) {
            // Having no provider counts as not rewarded.
            callback(false)
            return
        }

        // BoolRewardCallback reports true only from onFinish and false on abort or load failure,
        // and it destroys the ad each time.
        MKMP.adProvider!!.loadAndShowRewardVideoAd(
            activity,
            loadingDialog,
            vertical,
            force,
            10 * 1000,
            BoolRewardCallback(callback)
        )
    }

    /**
     * @return 是否允许展示广告
     */
    fun canShow(type: String, force: Boolean = false): Boolean {
        // Without a provider, ads are never allowed, whatever force is.
        return MKMP.adProvider?.canShow(type, force) ?: false
    }
    
    fun loadAndShowSplashAd(
        activity: Activity,
        container: ViewGroup, // 广告展示容器
        height: Int,
        force: Boolean,
        timeout: Int, // 数据拉取超时
        onAdLoad: (AdBean<SplashAd>) -> Unit, // 数据拉取
        onFinish: () -> Unit
    ) {
        // Without a provider, onFinish runs at once, so a caller waiting for the splash to end
        // still gets its callback.
        val provider = MKMP.adProvider ?: run {
            onFinish()
            return
        }

        provider.loadAndShowSplashAd(
            activity,
            container,
            height,
            force,
            timeout,
            onAdLoad,
            onFinish
        )
    }
}
