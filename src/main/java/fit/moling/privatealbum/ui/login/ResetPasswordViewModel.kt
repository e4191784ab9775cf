/*
 * Supplies the SMS and navigation pieces for the inherited phone-reset flow. SMSSDK callbacks are
 * forwarded to the parent's postResult, and a finished reset is republished as a passwordChanged
 * event.
 */
package fit.moling.privatealbum.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.LoginManager
import com.github.pelrivio.login.ResetPhonePasswordViewModel
import com.mob.MobSDK
import galbedex.lib.entity.Event

class ResetPasswordViewModel : ResetPhonePasswordViewModel() {
    val codeButtonText = MutableLiveData<String>()
    val passwordChanged = MutableLiveData<Event<Unit>>()

    /**
     * After the reset, the screen goes to the login with the new password.
     */
    fun onResetSuccess() {
        passwordChanged.value = Event(Unit)
    }

    /**
     * Passes each SMSSDK callback unchanged to postResult; it receives callbacks only between
     * registerSmsListener and unregisterSmsListener.
     */
    private val smsEventHandler = object : EventHandler() {

        override fun afterEvent(event: Int, result: Int, data: Any?) {
            this@ResetPasswordViewModel.postResult(event, result, data)
        }
    }

    /**
     * 注销短信回调
     */
    override fun unregisterSmsListener() {
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    /**
     * 请求发送短信
     */
    override fun sendResetSms(phoneNum: String) {
        // A null or empty template code selects the overload without a template; otherwise the
        // code is passed first. Both calls use the country code "86".
        val templateCode: String? = LoginManager.getTemplateCode(MobSDK.getAppkey())
        if (TextUtils.isEmpty(templateCode)) {
            SMSSDK.getVerificationCode("86", phone.value)
        } else {
            SMSSDK.getVerificationCode(templateCode, "86", phone.value)
        }

    }

    /**
     * 注册短信回调
     */
    override fun registerSmsListener() {
        SMSSDK.registerEventHandler(smsEventHandler)
    }

}
