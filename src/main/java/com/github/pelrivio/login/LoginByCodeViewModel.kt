/*
 * Drives the phone-and-SMS-code login screen with input fields, one-shot Event LiveData for the
 * UI, a one-second timer that measures time since the last SMS send, and a login call to the MKMP
 * API. Subclasses supply the SMS sending and listener hooks and pass SDK results to postResult.
 * postResult moves each result to the main thread, where handleResult turns it into loading, error
 * or send-result events. onCreate must run before requestSmsCode can do anything, because
 * resending is only allowed once a timer tick has set canResend. The last send time is kept in the
 * default MMKV store under sms_last_send_time.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.SMSSDK
import com.github.commons.base.entity.AbstractTimer
import com.github.commons.util.LogUtil
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class LoginByCodeViewModel : BaseViewModel() {
    /**
     * Starts with the username that AppUtils has stored.
     */
    val phone = MutableLiveData<String>().apply { value = AppUtils.getUsername() }
    val code = MutableLiveData<String>()
    val smsLoading = MutableLiveData<Boolean>()
    val loginLoading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val codeExpired = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val smsSendResult = MutableLiveData<Event<Boolean>>()
    val countdownSeconds = MutableLiveData<Event<Int>>()
    val phoneInvalid = MutableLiveData<Event<Unit>>()
    val codeEmpty = MutableLiveData<Event<Unit>>()

    /**
     * Stays false until the first timer tick, so requestSmsCode does nothing before onCreate has
     * started the timer.
     */
    private var canResend = false
    private val smsTimer: AbstractTimer = object : AbstractTimer(true) {
        override fun onTick() {
            // Example: a send 45 seconds ago gives diff 45, canResend false and an event of 45;
            // resending opens at 60 or more. The event carries elapsed seconds, so the wait left
            // is 60 minus the value. With no stored time, decodeLong yields 0, so diff is large
            // and resending is allowed at once.
            val lastSend = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
            val diff = (System.currentTimeMillis() - lastSend) / 1000
            canResend = diff >= 60
            countdownSeconds.setValue(Event(diff.toInt()))
        }
    }

    abstract fun sendSms(phoneNum: String)
    abstract fun registerSmsListener()
    abstract fun unregisterSmsListener()

    /**
     * LiveData.setValue must run on the main thread, so the SDK result is posted to the main
     * looper before handleResult touches any LiveData.
     */
    protected fun postResult(event: Int, result: Int, data: Any?) {
        val viewModel = this
        Handler(Looper.getMainLooper()).post {
            handleResult(data, viewModel, event, result)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        smsTimer.start(0, 1000)
        registerSmsListener()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        smsTimer.stop()
        unregisterSmsListener()
    }

    fun requestSmsCode() {
        // Ignored without any event while the 60-second window since the last send is still open.
        if (!canResend) return
        if (AppUtils.isPhoneNumRight(phone.value)) {
            smsLoading.setValue(true)
            // smsLoading stays true until handleResult reports the outcome of this send.
            sendSms(phone.value!!)
        } else {
            phoneInvalid.setValue(Event(Unit))
        }
    }

    fun login() {
        // Checks the phone format first, then the code; only the first failure emits its event and
        // no request is made.
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            phoneInvalid.setValue(Event(Unit))
        } else if (TextUtils.isEmpty(code.value)) {
            codeEmpty.setValue(Event(Unit))
        } else {
            loginLoading.setValue(true)
            MKMP.api().loginByCode(phone.value!!, code.value!!, object : RespDataCallback<LoginRespData> {
                // Inside this callback the Int parameter named code shadows the code field.
                override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
                    loginLoading.setValue(false)
                    if (success) {
                        // The password is saved as null because this login uses none.
                        AppUtils.saveLogin(phone.value!!, null, data)
                        MMKV.defaultMMKV().encode("auto_login", true)
                        // loginSuccess waits until the app config request calls back.
                        MKMP.api().getAppConfig(true) {
                            loginSuccess.setValue(Event(Unit))
                        }
                    } else {
                        errorMessage.setValue(Event(msg))
                    }
                }
            })
        }
    }

    companion object {
        private fun handleResult(data: Any?, viewModel: LoginByCodeViewModel, event: Int, result: Int) {
            // An SDK Throwable carries a JSON error body in its message. A null message returns
            // after clearing smsLoading, with no other event.
            if (data is Throwable) {
                viewModel.smsLoading.setValue(false)
                val message = data.message ?: return
                try {
                    val obj = JSONObject(message)
                    LogUtil.log("LoginViewModel", "mob error: $obj")
                    // Error status reported by the Mob SMS platform
                    when (obj.getInt("status")) {
                        467 -> viewModel.codeExpired.setValue(Event(Unit))
                        468 -> viewModel.codeEmpty.setValue(Event(Unit))
                        457, 603 -> viewModel.phoneInvalid.setValue(Event(Unit))
                        463, 464, 465, 472, 477, 478 -> viewModel.smsSendResult.setValue(Event(false))
                        else -> {
                            LogUtil.log("LoginViewModel", "Mob平台受限了")
                            viewModel.smsSendResult.setValue(Event(false))
                        }
                    }
                } catch (e: Exception) {
                    // This is reached when the message is not JSON or has no "status"; it is
                    // reported as a failed send.
                    e.printStackTrace()
                    viewModel.smsSendResult.setValue(Event(false))
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                viewModel.smsLoading.setValue(false)
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // The time is stored only on success, so a failed send does not restart the
                    // 60-second wait.
                    MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                }
                viewModel.smsSendResult.setValue(Event(result == SMSSDK.RESULT_COMPLETE))
            }
        }
    }
}
