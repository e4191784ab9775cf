/*
 * Controls password login for a phone number using a stored record of failed attempts. doLogin
 * checks the number's format and loads the record. It then either shows how long the lock has
 * left, or clears an expired lock and calls the inherited login. onLoginSuccess and
 * onPasswordError update the same record after each attempt. initDataSource must run first: every
 * other method uses dataSource with !! and throws while it is null.
 */
package fit.moling.privatealbum.ui.login

import android.app.Activity
import android.content.Context
import android.view.View
import com.github.pelrivio.login.LoginByPasswordViewModel
import dialog.MessageDialog
import fit.moling.privatealbum.AppConfig
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.PwdInputError
import fit.moling.privatealbum.data.source.PwdInputErrorDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import java.util.Locale

class LoginPasswordViewModel : LoginByPasswordViewModel() {
    private var dataSource: PwdInputErrorDataSource? = null
    /**
     * Set before the coroutine starts and cleared when it ends, so a second tap while the record
     * is being read returns early.
     */
    private var loggingIn = false

    fun doLogin(v: View) {
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            SnackbarUtil.showShort(v, "手机号格式错误")
            return
        }
        if (loggingIn) {
            return
        }
        loggingIn = true
        GlobalScope.launch(Dispatchers.Main) {
            val pwdInputError: PwdInputError? =
                dataSource!!.getPwdInputError(phone.value!!, PwdInputError.PWD_TYPE_LOGIN)
            // Seconds left of the five-minute lock after the last failed attempt
            val remaining =
                (5 * 60 * 1000 + (pwdInputError?.time ?: 0L) - System.currentTimeMillis()) / 1000
            // Worked example: a lock saved 60 s ago gives (300000 − 60000) / 1000 = 240, which
            // shows as 04 and 00. With no record, time counts as 0, so remaining is far below zero
            // and login goes ahead. A record whose locked flag is false never blocks login,
            // however recent its time.
            if (pwdInputError != null && pwdInputError.locked && remaining > 0) {
                SnackbarUtil.showShort(
                    v,
                    String.format(
                        Locale.CHINA,
                        "限制登录中，%02d分%02d秒后解除",
                        remaining % 3600 / 60,
                        remaining % 60
                    )
                )
            } else {
                // An expired lock is reset and saved before login. An unlocked record is left as
                // it is.
                if (pwdInputError != null && remaining <= 0) {
                    pwdInputError.locked = false
                    pwdInputError.count = 0
                    dataSource!!.savePwdInputError(pwdInputError)
                }
                login()
            }
            loggingIn = false
        }
    }

    fun initDataSource(context: Context) {
        val appConfig: AppConfig = MyApplication.instance.appConfig()
        if (!AlbumDataSourceHolder.isInitialized()) {
            AlbumDataSourceHolder.initialize(context, appConfig.databaseName())
        }
        dataSource = AlbumDataSourceHolder.getPwdInputErrorDataSource()
    }

    val hasDataSource: Boolean
        get() = dataSource != null

    fun onLoginSuccess() {
        // Runs on the default dispatcher. Only the count is cleared; the locked flag and time keep
        // their stored values.
        GlobalScope.launch {
            val pwdInputError =
                dataSource!!.getPwdInputError(phone.value!!, PwdInputError.PWD_TYPE_LOGIN)
            if (pwdInputError != null) {
                pwdInputError.count = 0
                dataSource!!.savePwdInputError(pwdInputError)
            }
        }
    }

    fun onPasswordError(v: View, activity: Activity) {
        GlobalScope.launch(Dispatchers.Main) {
            var pwdInputError =
                dataSource!!.getPwdInputError(phone.value!!, PwdInputError.PWD_TYPE_LOGIN)
            // The first failure for this phone creates a new record of login type.
            if (pwdInputError == null) {
                pwdInputError = PwdInputError()
                pwdInputError.username = phone.value!!
                pwdInputError.type = PwdInputError.PWD_TYPE_LOGIN
            }
            pwdInputError.count = pwdInputError.count + 1
            pwdInputError.time = System.currentTimeMillis()
            // Five failed attempts lock the login
            if (pwdInputError.count >= PwdInputError.MAX_INPUT_ERROR_TIMES) {
                pwdInputError.locked = true
                // The count restarts at zero while locked, so once the lock expires the full
                // number of attempts is allowed again.
                pwdInputError.count = 0
                MessageDialog(activity)
                    .setMessage("密码输入错误次数过多，限制登录中，请5分钟后重试")
                    .setCancelable(false)
                    .setPositiveButton("知道了", null)
                    .show()
            } else {
                SnackbarUtil.showShort(v, "密码错误")
            }
            // Saved in both branches, so this attempt's time is what doLogin measures the lock
            // from.
            dataSource!!.savePwdInputError(pwdInputError)
        }
    }
}
