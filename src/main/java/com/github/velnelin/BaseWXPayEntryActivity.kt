/*
 * Receives WeChat result intents: onCreate and onNewIntent pass each intent to an IWXAPI built
 * from the configured app id, which calls onReq or onResp here. Only pay responses are forwarded,
 * as a WXPayResult carrying the error code on the default EventBus, after which the activity
 * finishes; other responses are only logged.
 */
package com.github.velnelin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.github.commons.util.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import galbedex.lib.entity.WXPayResult
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

/**
 * 微信支付结果回调页面
 */
open class BaseWXPayEntryActivity: Activity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if no app config is available, so it must be set before this activity
        // starts.
        wxApi = WXAPIFactory.createWXAPI(this, AppUtils.getAppConfig()!!.wxAppId)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the latest intent, since this activity may receive a result
        // without being recreated.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // 微信主动请求调用
        LogUtil.d(TAG, "onPayReq, errCode = ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        // 微信支付结果回调
        LogUtil.d(TAG, "onResp, errCode = ${resp?.errCode}，errMsg = ${resp?.errStr}，" +
                "openId = ${resp?.openId}，transaction = ${resp?.transaction}")
        // Other response types leave the activity open.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 微信支付结果
            EventBus.getDefault().post(WXPayResult(resp.errCode))
            finish()
        }
    }

    companion object {
        private const val TAG = "BaseWXPayEntryActivity"
    }
}
