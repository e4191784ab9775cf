/*
 * Runs phone-and-password login. The UI binds phone and password, and login validates them and
 * calls the MKMP API. Results come back as one-shot Event LiveData plus a loading flag. The class
 * is open, so the register and reset view models reuse its fields and checks.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

open class LoginByPasswordViewModel : BaseViewModel() {
    val loginSuccess = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val phoneEmpty = MutableLiveData<Event<Unit>>()
    val loading = MutableLiveData<Boolean>()

    fun login() {
        // Only emptiness is checked here, not the phone format. The first failing check emits its
        // event and stops.
        if (TextUtils.isEmpty(phone.value)) {
            phoneEmpty.setValue(Event(Unit))
        } else if (TextUtils.isEmpty(password.value)) {
            errorMessage.setValue(Event<String>("password is empty"))
        } else {
            loading.setValue(true)
            MKMP.api().loginByPassword(phone.value!!, password.value!!, object : RespDataCallback<LoginRespData> {
                override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
                    loading.setValue(false)
                    if (success) {
                        // Unlike the code login, this saves the password with the login. It also
                        // turns on auto_login, and loginSuccess fires only after the app config
                        // request calls back.
                        AppUtils.saveLogin(phone.value!!, password.value, data)
                        MMKV.defaultMMKV().encode("auto_login", true)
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
}
