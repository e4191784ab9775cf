/*
 * Adds registration to the password view model. register repeats the empty checks of login, calls
 * the MKMP register API and reports through registering, success and error. finishEvent lets the
 * screen close after a success.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback

open class RegisterByPasswordViewModel : LoginByPasswordViewModel() {
    val registering = MutableLiveData<Boolean>()
    val success = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<String>>()
    val finishEvent = MutableLiveData<Event<Unit>>()

    /**
     * After registering, the screen goes back to the login.
     */
    fun onRegisterSuccess() {
        finishEvent.value = Event(Unit)
    }

    fun register() {
        if (TextUtils.isEmpty(phone.value)) {
            phoneEmpty.setValue(Event(Unit))
        } else if (TextUtils.isEmpty(password.value)) {
            errorMessage.setValue(Event<String>("password is empty"))
        } else {
            // Registering saves no login and does not set auto_login; only login does that.
            registering.setValue(true)
            MKMP.api().register(phone.value!!, password.value!!, object : RespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    registering.setValue(false)
                    if (success) {
                        // The qualified this is needed because the callback's success parameter
                        // shadows the success field.
                        this@RegisterByPasswordViewModel.success.setValue(Event(Unit))
                    } else {
                        error.setValue(Event(msg))
                    }
                }
            })
        }
    }
}
