/*
 * Holds the login form state as LiveData and performs password login through the MKMP API. The
 * activity observes phone and password to call refreshLoginEnabled, and reacts to loading and
 * loginEvent. loading stays true from the moment a request is sent until its callback runs.
 */
package fit.moling.privatealbum.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import com.github.commons.util.ToastUtils
import com.tencent.mmkv.MMKV

class PhoneLoginViewModel : BaseViewModel() {

    val phone: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val loginEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val loginEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.value = false
    }

    fun refreshLoginEnabled() {
        // True only when the phone passes AppUtils.isPhoneNumRight with false as its second
        // argument, the password is non-empty (null counts as empty) and no request is running; an
        // empty password, for example, keeps it false.
        loginEnabled.value = AppUtils.isPhoneNumRight(phone.value, false) && !TextUtils.isEmpty(password.value) && loading.value != true
    }

    fun login() {


        // Only emptiness is checked here, and each failed check shows a toast and returns without
        // sending a request.
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.show("请输入账号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtils.show("请输入密码")
            return
        }

        loading.value = true


        MKMP.api().loginByPassword(phone.value!!, password.value!!,
                object : RespDataCallback<LoginRespData> {
                    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginRespData?) {
                        if (success) {

                            AppUtils.saveLogin(phone.value!!, password.value, resp)
                            MMKV.defaultMMKV().encode("auto_login", true)

                            // loading is cleared before the event fires, so the dialog is
                            // dismissed before the activity navigates and finishes.
                            loading.value = false
                            loginEvent.value = Event(Unit)
                        } else {
                            loading.value = false
                            ToastUtils.show(msg)
                        }
                    }
                })
    }
}
