/*
 * Loads one Baidu express feed ad into the given container and relays its events to the
 * NormalAdCallback. Loading starts in onDestroy(), which hands loadAd() a request block plus a
 * timeout. The SDK listener keeps the first returned response, reports the load, attaches
 * interaction and dislike listeners, then renders it. After a successful render the view goes into
 * the container at once, or waits for show() when the option is deferred. isReady() and destroy()
 * both depend on the stored response.
 */
package org.nordaren.easyads.normal.bd

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import org.nordaren.easyads.EasyAdsRuntime
import org.nordaren.easyads.NormalAdCallback
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalFeedAd
import org.nordaren.easyads.option.FeedAdOption
import org.nordaren.easyads.utils.ScreenUtil
import org.nordaren.easyads.utils.ThreadUtil

class BaiDuFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: FeedAdOption,
    app: NormalAdApp,
    listener: NormalAdCallback
) : NormalFeedAd(activity, container, option, app, listener) {

    /**
     * Set only from the first element of a non-empty result list. Being non-null is one of the
     * conditions isReady() checks, and destroy() clears it.
     */
    private var expressResponse: ExpressResponse? = null

    /**
     * The ad view is detached from its parent before the response is dropped, so the container
     * does not keep a view whose response has been released.
     */
    override fun destroy() {
        EasyAdsRuntime.logger().info("$logTag destroy")
        expressResponse?.expressAdView?.let { ScreenUtil.removeFromParent(it) }
        expressResponse = null
        setLoading(false)
        setAdView(null)
    }

    /**
     * Both show() and the immediate-display branch of onAdRenderSuccess call this. It returns
     * early when isLoaded() is true, the same condition isReady() rejects. With no response or no
     * express view the container is left alone, but setLoading(false) still runs.
     */
    private fun showExpressAd(activity: ComponentActivity) {
        if (isLoaded()) return
        expressResponse?.expressAdView?.let {
            // On the render path this binds the load-time activity, and on the show() path it
            // binds currentActivity.
            expressResponse!!.bindInteractionActivity(activity)
            // Android throws IllegalStateException when addView gets a child that already has a
            // parent, so the view is detached first. removeAllViews then clears whatever the
            // container held before.
            ScreenUtil.removeFromParent(it)
            container.removeAllViews()
            container.addView(it)
        }
        setLoading(false)
    }

    override fun isReady(): Boolean {
        return isActive() && expressResponse != null && !isLoaded()
    }

    /**
     * The block given to loadAd() receives the activity and ad code id; a null option timeout is
     * passed as 0.
     */
    override fun onDestroy() {
        loadAd(option.timeout ?: 0) { activity, codeId ->
            val listener = object : BaiduNativeManager.ExpressAdListener {
                override fun onLpClosed() {
                    EasyAdsRuntime.logger().info("$logTag onLpClosed")
                    callback?.onAdClosed(this@BaiDuFeedAd)
                }

                override fun onNativeFail(code: Int, msg: String?, response: ExpressResponse?) {
                    EasyAdsRuntime.logger().error("$logTag onNativeFail。code = $code，msg = $msg")
                    onAdLoaded()
                }

                override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                    // A null or empty list ends the load through onAdLoaded(), like the onNativeFail
                    // and onNoAd failure callbacks.
                    if (list.isNullOrEmpty()) {
                        onAdLoaded()
                        return
                    }
                    // The timeout is cancelled only once a non-empty list arrives; the failure
                    // branches never call cancelLoadTimeout().
                    cancelLoadTimeout()
                    expressResponse = list[0]
                    expressResponse ?: return onAdLoaded()
                    // onAdLoaded is reported before rendering; the render outcome arrives later
                    // through onAdRenderSuccess or onAdRenderFail.
                    callback?.onAdLoaded(this@BaiDuFeedAd)
                    expressResponse!!.setInteractionListener(object :
                        ExpressResponse.ExpressInteractionListener {
                        override fun onAdClick() {
                            EasyAdsRuntime.logger().info("$logTag onAdClick")
                            callback?.onAdClick(this@BaiDuFeedAd)
                        }

                        override fun onAdExposed() {
                            EasyAdsRuntime.logger().info("$logTag onAdExposed")
                            callback?.onAdExposed(this@BaiDuFeedAd)
                            markExposed()
                            setLoading(false)
                        }

                        // A render failure is only logged and forwarded. The response stays
                        // stored, so isReady() can still return true afterwards.
                        override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
                            EasyAdsRuntime.logger()
                                .error("$logTag onAdRenderFail。code = $code，reason = $reason")
                            callback?.onAdRenderFail(this@BaiDuFeedAd)
                        }

                        override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
                            EasyAdsRuntime.logger().info("$logTag onAdRenderSuccess，width = $width，height = $height")
                            // A deferred ad waits for show(); otherwise it is displayed right away
                            if (option.isDeferred()) {
                                setLoading(true)
                            } else {
                                showExpressAd(activity)
                            }
                            callback?.onAdRenderSuccess(this@BaiDuFeedAd)
                        }

                        override fun onAdUnionClick() {
                            EasyAdsRuntime.logger().info("$logTag onAdUnionClick")
                        }
                    })
                    expressResponse!!.setAdDislikeListener(object :
                        ExpressResponse.ExpressDislikeListener {
                        // The reason is forwarded unchanged and may be null. Showing or closing
                        // the dislike window triggers nothing.
                        override fun onDislikeItemClick(reason: String?) {
                            callback?.onAdDislike(this@BaiDuFeedAd, reason)
                        }

                        override fun onDislikeWindowClose() {

                        }

                        override fun onDislikeWindowShow() {

                        }
                    })
                    // Rendering starts only after both listeners are attached, so its outcome
                    // reaches the handlers above.
                    expressResponse!!.render()
                }

                override fun onNoAd(code: Int, msg: String?, response: ExpressResponse?) {
                    EasyAdsRuntime.logger().error("$logTag onNoAd。code = $code，msg = $msg")
                    onAdLoaded()
                }

                override fun onVideoDownloadFailed() {
                    EasyAdsRuntime.logger().info("$logTag onVideoDownloadFailed")
                }

                override fun onVideoDownloadSuccess() {
                    EasyAdsRuntime.logger().info("$logTag onVideoDownloadSuccess")
                }
            }
            // The timeout starts before the request is posted, and loadExpressAd runs through
            // ThreadUtil.runOnUi with default RequestParameters.
            val manager = BaiduNativeManager(activity, codeId)
            startLoadTimeout()
            ThreadUtil.runOnUi {
                manager.loadExpressAd(RequestParameters.Builder().build(), listener)
            }
        }
    }

    /**
     * Nothing happens unless isReady() is true, and nothing happens when currentActivity is null.
     */
    override fun show() {
        if (!isReady()) return
        currentActivity?.let { showExpressAd(it) }
    }
}
