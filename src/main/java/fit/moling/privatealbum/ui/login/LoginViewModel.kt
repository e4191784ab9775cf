/*
 * Sends login verification codes through SMSSDK and passes each SDK event callback on to the
 * inherited postResult. registerSmsListener and unregisterSmsListener attach and detach a single
 * handler.
 */
package fit.moling.privatealbum.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.LoginByCodeViewModel
import com.github.pelrivio.login.LoginManager
import com.mob.MobSDK

class LoginViewModel : LoginByCodeViewModel() {
    val codeButtonText: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Kept as one instance, so unregisterSmsListener removes the same handler that
     * registerSmsListener added.
     */
    private val eventHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            postResult(event, result, data)
        }
    }

    /**
     * The number sent is phone.value, not the phoneNum argument; a stored template code selects
     * the three-argument overload.
     */
    override fun sendSms(phoneNum: String) {
        // Both branches use the fixed country code 86.
        val templateCode = LoginManager.getTemplateCode(MobSDK.getAppkey())
        if (TextUtils.isEmpty(templateCode)) {
            SMSSDK.getVerificationCode("86", phone.value)
        } else {
            SMSSDK.getVerificationCode(templateCode, "86", phone.value)
        }
    }

    override fun registerSmsListener() {
        SMSSDK.registerEventHandler(eventHandler)
    }

    override fun unregisterSmsListener() {
        SMSSDK.unregisterEventHandler(eventHandler)
    }
}
