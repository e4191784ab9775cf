/*
 * Drives the reset-password-by-SMS screen on top of the password view model. It checks that the
 * phone is registered, has a subclass send the reset SMS, and then submits the new password with
 * the code. It uses the same one-second timer and sms_last_send_time entry in the default MMKV
 * store as the code login, so a send on either screen holds back resending on both for 60 seconds.
 * Subclasses supply the SMS hooks and pass SDK results to postResult, which handles them on the
 * main thread. onCreate must run first, since canResend only turns true on a timer tick.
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
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class ResetPhonePasswordViewModel : LoginByPasswordViewModel() {
    val code = MutableLiveData<String>()
    val phoneUnregistered = MutableLiveData<Event<Unit>>()
    val countdown = MutableLiveData<Event<Int>>()
    val passwordEmpty = MutableLiveData<Event<Unit>>()
    val codeEmpty = MutableLiveData<Event<Unit>>()
    val codeExpired = MutableLiveData<Event<Unit>>()
    val sendingSms = MutableLiveData<Boolean>()
    val resetting = MutableLiveData<Boolean>()
    val smsSendResult = MutableLiveData<Event<Boolean>>()
    val resetSuccess = MutableLiveData<Event<Unit>>()
    val resetError = MutableLiveData<Event<String>>()

    /**
     * Stays false until the first tick after onCreate; checkPhoneThenSendCode returns early while
     * it is false.
     */
    private var canResend = false
    private val countdownTimer: AbstractTimer = object : AbstractTimer(true) {
        override fun onTick() {
            // Example: a send 20 seconds ago gives diff 20 and canResend false. countdown carries
            // elapsed seconds, not remaining ones, so the wait left is 40.
            val lastSend = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
            val diff = (System.currentTimeMillis() - lastSend) / 1000
            canResend = diff >= 60
            countdown.setValue(Event(diff.toInt()))
        }
    }

    abstract fun sendResetSms(phoneNum: String)
    abstract fun registerSmsListener()
    abstract fun unregisterSmsListener()

    /**
     * LiveData.setValue must run on the main thread, so SDK results are posted to the main looper
     * before handleResult reads them.
     */
    protected fun postResult(event: Int, result: Int, data: Any?) {
        val viewModel = this
        Handler(Looper.getMainLooper()).post {
            handleResult(data, viewModel, event, result)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        countdownTimer.start(0, 1000)
        registerSmsListener()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdownTimer.stop()
        unregisterSmsListener()
    }

    fun checkPhoneThenSendCode() {
        // Returns without any event while resending is blocked.
        if (!canResend) return
        if (AppUtils.isPhoneNumRight(phone.value)) {
            // sendingSms stays true across the user check and the send. It is cleared on an
            // unregistered phone or when handleResult reports the send.
            sendingSms.setValue(true)
            MKMP.api().isUserExists(phone.value!!, object : RespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    // Any failed isUserExists response, whatever its code, is treated as an
                    // unregistered phone.
                    if (success) {
                        sendResetSms(phone.value!!)
                    } else {
                        sendingSms.setValue(false)
                        phoneUnregistered.setValue(Event(Unit))
                    }
                }
            })
        } else {
            // A malformed number is reported through the inherited phoneEmpty event, since this
            // class has no separate invalid-phone event.
            phoneEmpty.setValue(Event(Unit))
        }
    }

    fun resetPassword() {
        // Checks run in the order phone format, code, password. The first failure emits its event
        // and nothing is sent.
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            phoneEmpty.setValue(Event(Unit))
        } else if (TextUtils.isEmpty(code.value)) {
            codeEmpty.setValue(Event(Unit))
        } else if (TextUtils.isEmpty(password.value)) {
            passwordEmpty.setValue(Event(Unit))
        } else {
            resetting.setValue(true)
            // Arguments go in the order phone, password, code. Inside the callback, the code
            // parameter shadows the code field.
            MKMP.api().resetPasswordByCode(phone.value!!, password.value!!, code.value!!, object : RespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    resetting.setValue(false)
                    if (success) {
                        resetSuccess.setValue(Event(Unit))
                    } else {
                        resetError.setValue(Event(msg))
                    }
                }
            })
        }
    }

    companion object {
        private fun handleResult(data: Any?, viewModel: ResetPhonePasswordViewModel, event: Int, result: Int) {
            // An SDK Throwable carries a JSON error body in its message. A null message returns
            // after clearing sendingSms, with no other event.
            if (data is Throwable) {
                viewModel.sendingSms.setValue(false)
                val message = data.message ?: return
                try {
                    val obj = JSONObject(message)
                    LogUtil.log("LoginViewModel", "mob error: $obj")
                    // Error status reported by the Mob SMS platform
                    when (obj.getInt("status")) {
                        467 -> viewModel.codeExpired.setValue(Event(Unit))
                        468 -> viewModel.codeEmpty.setValue(Event(Unit))
                        // These statuses reuse phoneEmpty, as the phone checks above do.
                        457, 603 -> viewModel.phoneEmpty.setValue(Event(Unit))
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
                viewModel.sendingSms.setValue(false)
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // The time is stored only on success, so a failed send leaves the 60-second
                    // window as it was for both screens.
                    MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                }
                viewModel.smsSendResult.setValue(Event(result == SMSSDK.RESULT_COMPLETE))
            }
        }
    }
}
