/*
 * Runs the in-app purchase flow: it loads the goods list, places a server order for one item,
 * launches Alipay or WeChat Pay based on the order's payMethod, then polls the server for the
 * order status and reports the outcome through one-shot LiveData events. WeChat results come back
 * asynchronously over EventBus, so pendingOrderId carries the order between startWechatPay and
 * onWXPayResult. The two poll counters are reset for each order and shared by every retry of that
 * order. onCreate must register for events before a WeChat result can be received. placeOrder
 * without a goodsId relies on loadGoodsList having marked an item as checked.
 */
package com.github.velnelin

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.github.commons.util.LogUtil
import com.github.commons.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.Event
import galbedex.lib.entity.Goods
import galbedex.lib.entity.OrderData
import galbedex.lib.entity.WXPayResult
import galbedex.lib.entity.WxPayAppOrderResult
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayViewModel : BaseViewModel() {
    /**
     * Counts retries after an "unpaid" status. With the cap of 10, one order is queried at most 11
     * times (counts 0 through 10) before it is reported as failed.
     */
    private var unpaidPollCount: Int = 0
    /**
     * Counts retries after a failed query. It is not reset when a query succeeds, so the cap of 3
     * applies to all query errors for one order.
     */
    private var errorPollCount: Int = 0

    /** 套餐加载中 */
    val goodsLoading = MutableLiveData<Boolean>()

    /** 支付发起中 */
    val payLoading = MutableLiveData<Boolean>()

    /** 支付结果查询中 */
    val queryLoading = MutableLiveData<Boolean>()

    /** 套餐列表 */
    val goods = MutableLiveData<List<Goods>>().apply { value = emptyList() }

    /** 支付成功通知 */
    val paySuccessEvent = MutableLiveData<Event<Unit>>()

    /** 支付失败通知 */
    val payFailEvent = MutableLiveData<Event<Unit>>()

    /** 待确认的微信订单号 */
    private var pendingOrderId = ""

    /**
     * Runs the blocking Alipay call and the one-second waits between polls off the main thread.
     */
    private val executor = Executors.newCachedThreadPool()

    /** 用户信息刷新失败通知 */
    val userInfoFailEvent = MutableLiveData<Event<Unit>>()

    /**
     * The isRegistered check keeps a repeated onCreate from registering this object twice.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives WXPayResult events only while registered, which is between onCreate and onDestroy.
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        payLoading.value = false
        // A cancel by the user cancels the order on the server. Any other code goes to polling, where the
        // server decides the outcome.
        if (result.code == BaseResp.ErrCode.ERR_USER_CANCEL) { // 支付取消
            MKMP.api().cancelOrder(pendingOrderId)
            ToastUtils.show("付款已取消")
            return
        }
        // If no WeChat order is pending, nothing happens beyond clearing payLoading.
        if (pendingOrderId.isNotEmpty())
            pollOrderStatus(pendingOrderId)
    }

    /**
     * A null or empty response leaves goods unchanged. Otherwise the first item is pre-checked so
     * that placeOrder has a default selection.
     */
    fun loadGoodsList() {
        goodsLoading.value = true
        MKMP.api().getGoodsList(object : RespDataCallback<List<Goods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Goods>?) {
                goodsLoading.value = false
                if (data.isNullOrEmpty())
                    return
                data[0].checked = true
                goods.value = data
            }
        })
    }

    /**
     * Only logs when the Alipay class is missing and continues. The WeChat path does not need that
     * class.
     */
    fun placeOrder(activity: Activity, goodsId: Int = -1) {
        try {
            Class.forName("com.alipay.sdk.app.PayTask")
        } catch (e: Throwable) {
            LogUtil.e("PayViewModel", "未依赖支付宝SDK")
        }
        var curGoodsId = goodsId
        if (curGoodsId == -1)
            // With the default goodsId of -1, the checked item is used. For example, [id 5
            // checked, id 7] gives 5. If no item is checked, the value stays -1 and the order is
            // refused below.
            curGoodsId = goods.value!!.find { it.checked }?.let { it.id!! } ?: -1
        if (curGoodsId == -1) {
            ToastUtils.show("支付发起失败")
            return
        }
        // Resetting the counters here makes the retry caps apply to each new order rather than to
        // the whole session.
        unpaidPollCount = 0
        errorPollCount = 0
        payLoading.value = true
        MKMP.api().placeOrder(curGoodsId, object : RespDataCallback<OrderData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderData?) {
                payLoading.value = false
                when {
                    data != null -> startPay(activity, data)
                    // Server messages containing this phrase are shown as-is. Any other failure
                    // gets the generic toast.
                    msg.contains("操作太") -> ToastUtils.show(msg)
                    else -> ToastUtils.show("支付发起失败")
                }
            }
        })
    }

    /**
     * 查询订单支付状态，未支付或查询出错时延时重试，重试次数有上限
     */
    private fun pollOrderStatus(orderId: String) {
        // 重试时在后台线程调用，不能直接 setValue
        queryLoading.postValue(true)
        // Status strings map as follows: "success" refreshes user info and then signals success;
        // "closed" and "refund" end the poll with a toast; "unpaid" retries; any other value
        // signals failure.
        MKMP.api().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                if (success) {
                    when (data) {
                        "success" -> {
                            pendingOrderId = ""
                            // queryLoading stays true until fetchUserInfoThen's callback clears
                            // it.
                            fetchUserInfoThen { paySuccessEvent.value = Event(Unit) }
                        }
                        "closed" -> {
                            pendingOrderId = ""
                            queryLoading.value = false
                            ToastUtils.show("支付超时")
                        }
                        "refund" -> {
                            pendingOrderId = ""
                            queryLoading.value = false
                            ToastUtils.show("付款已取消")
                        }
                        "unpaid" -> if (unpaidPollCount < 10) {
                            // Waits one second on a pool thread, then re-queries. The counter is
                            // bumped before recursing, so the next check sees the new count.
                            executor.execute {
                                Thread.sleep(1000)
                                unpaidPollCount++
                                pollOrderStatus(orderId)
                            }
                        } else {
                            pendingOrderId = ""
                            queryLoading.value = false
                            LogUtil.e("PayViewModel", "支付结果查询失败：$msg")
                            payFailEvent.value = Event(Unit)
                        }
                        else -> {
                            pendingOrderId = ""
                            queryLoading.value = false
                            LogUtil.e("PayViewModel", "支付结果查询失败：$msg")
                            payFailEvent.value = Event(Unit)
                        }
                    }
                } else if (errorPollCount < 3) {
                    executor.execute {
                        Thread.sleep(1000)
                        errorPollCount++
                        pollOrderStatus(orderId)
                    }
                } else {
                    pendingOrderId = ""
                    queryLoading.value = false
                    LogUtil.e("PayViewModel", "支付结果查询次数已达上限")
                    // Unlike the unpaid-limit branch, this branch refreshes user info before
                    // reporting failure.
                    fetchUserInfoThen { payFailEvent.value = Event(Unit) }
                }
            }
        })
    }

    private fun startPay(activity: Activity, orderData: OrderData) {
        // Both fields are checked here because the payment methods dereference them with !! later.
        if (TextUtils.isEmpty(orderData.paymentBody) || TextUtils.isEmpty(orderData.orderId)) {
            ToastUtils.show("付款失败")
            payLoading.value = false
            return
        }
        // 0：支付宝，1：微信
        when (orderData.payMethod) {
            0 -> startAlipay(activity, orderData)
            1 -> startWechatPay(activity, orderData)
            else -> {
                ToastUtils.show("付款失败")
                payLoading.value = false
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the executor, and postValue is used
     * for LiveData. Only status "9000" leads to polling. Every other status first cancels the
     * order on the server, then logs and shows a toast for that status.
     */
    private fun startAlipay(activity: Activity, orderData: OrderData) {
        executor.execute {
            val payTask = PayTask(activity)
            val map = payTask.payV2(orderData.paymentBody!!, true)
            val aliPayResult = AliPayResult(map)
            payLoading.postValue(false)
            if ("9000" == aliPayResult.resultStatus) {
                pollOrderStatus(orderData.orderId!!)
            } else {
                MKMP.api().cancelOrder(orderData.orderId!!)
                when (aliPayResult.resultStatus) {
                    "其它" -> {
                        LogUtil.e("PayViewModel", "订单支付失败，其它支付错误")
                        ToastUtils.show("付款失败")
                    }
                    "6001" -> {
                        LogUtil.e("PayViewModel", "订单支付失败，用户取消")
                        ToastUtils.show("付款已取消")
                    }
                    "6002" -> {
                        LogUtil.e("PayViewModel", "订单支付失败，网络错误")
                        ToastUtils.show("付款失败")
                    }
                    "4000" -> {
                        LogUtil.e("PayViewModel", "订单支付失败，${aliPayResult.memo}，${aliPayResult.result}")
                        ToastUtils.show("付款失败")
                    }
                    "5000" -> {
                        LogUtil.e("PayViewModel", "订单支付失败，重复请求")
                        ToastUtils.show("付款失败")
                    }
                    else -> {
                        LogUtil.e("PayViewModel", "订单支付失败，未知错误")
                        ToastUtils.show("付款失败")
                    }
                }
            }
        }
    }

    private fun startWechatPay(activity: Activity, orderData: OrderData) {
        // Set before launching WeChat so that onWXPayResult, and the cancel calls below, know
        // which order this is.
        pendingOrderId = orderData.orderId!!
        try {
            val data = MKMP.api().gson().fromJson(
                orderData.paymentBody!!,
                WxPayAppOrderResult::class.java
            )
            // The WeChat appId comes from the payment body, not from local config, and is saved
            // before the API is created with it.
            syncWxAppId(data.appId!!)
            val wxApi = WXAPIFactory.createWXAPI(activity, data.appId)
            val req = PayReq().apply {
                appId = data.appId
                partnerId = data.partnerId
                prepayId = data.prepayId
                packageValue = data.packageValue
                nonceStr = data.nonceStr
                timeStamp = data.timeStamp
                sign = data.sign
            }

            // True only means the request was handed to WeChat. payLoading stays true until
            // onWXPayResult arrives.
            if (wxApi.sendReq(req)) {
                LogUtil.d("PayViewModel", "微信支付调起成功。原始数据：${orderData.paymentBody}")
            } else {
                MKMP.api().cancelOrder(pendingOrderId)
                payLoading.value = false
                pendingOrderId = ""
                ToastUtils.show("付款失败")
                LogUtil.e(
                    "PayViewModel",
                    "微信支付调起失败，原始数据：${orderData.paymentBody}，反序列化后：${MKMP.api().gson().toJson(data)}"
                )
            }
        } catch (e: Exception) {
            MKMP.api().cancelOrder(pendingOrderId)
            pendingOrderId = ""
            payLoading.value = false
            LogUtil.e(
                "PayViewModel",
                "微信支付数据解析异常：${e.message}，原始数据：${orderData.paymentBody}"
            )
            ToastUtils.show("付款失败")
        }
    }

    private fun syncWxAppId(wxAppId: String) {
        // Writes the config only when the appId differs, so a repeated payment with the same appId
        // saves nothing.
        val appConfig = AppUtils.getAppConfig()!!
        if (appConfig.wxAppId != wxAppId) {
            appConfig.wxAppId = wxAppId
            AppUtils.saveAppConfig(appConfig)
        }
    }

    /**
     * Clears queryLoading whatever the outcome. If the user info refresh fails, the given runnable
     * is skipped, so neither paySuccessEvent nor payFailEvent fires; only userInfoFailEvent does.
     */
    private fun fetchUserInfoThen(runnable: Runnable) {
        MKMP.api().getUserInfo(object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                queryLoading.value = false
                if (success)
                    runnable.run()
                else
                    userInfoFailEvent.value = Event(Unit)
            }
        })
    }
}
