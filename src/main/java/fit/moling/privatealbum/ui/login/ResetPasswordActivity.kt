/*
 * Drives the password-reset screen. The layout is bound to the view model, and onCreate observes
 * its LiveData to show a loading dialog, a snackbar or the next screen. One-shot values go through
 * EventObserver, while plain Observers track the on and off states of SMS sending and resetting. A
 * back press marks the activity so that destroying it also ends the process.
 */
package fit.moling.privatealbum.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import androidx.lifecycle.Observer
import com.umeng.analytics.MobclickAgent
import dialog.LoadingDialog
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.ResetPasswordActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.SnackbarUtil
import kotlin.system.exitProcess

class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {
    /**
     * Records that the user left with back; onDestroy reads it to decide whether to end the whole
     * process.
     */
    private var backPressed=false
    /**
     * One dialog serves both the SMS and the reset phases: only its message changes, and either
     * phase turning false dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    override fun getLayoutId(): Int = R.layout.reset_password_activity
    override fun getViewModelClass(): Class<ResetPasswordViewModel> = ResetPasswordViewModel::class.java
    override fun onBackPressed() {
        backPressed = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Caps typed input at 6 characters for the code and 11 for the phone number.
        binding.codeEdit.filters = arrayOf<InputFilter>(LengthFilter(6))
        binding.phoneEdit.filters = arrayOf<InputFilter>(LengthFilter(11))
        // The view model turns a successful reset into passwordChanged, whose observer below opens
        // the login screen.
        viewModel.resetSuccess.observe(this, EventObserver {
            viewModel.onResetSuccess()
        })
        viewModel.sendingSms.observe(this, Observer {  isSending ->
            if (isSending == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
        viewModel.resetting.observe(this, Observer { isSending ->
            if (isSending == true) {
                loadingDialog.setMessage("修改中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
        viewModel.codeExpired.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "验证码已过期，请重新获取")
        })
        viewModel.smsSendResult.observe(this, EventObserver { success ->
            SnackbarUtil.showShort(binding.coordinator, if (success) "验证码发送成功" else "验证码发送失败")
        })
        viewModel.codeEmpty.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "验证码错误")
        })
        viewModel.phoneEmpty.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "手机号格式错误")
        })
        viewModel.resetError.observe(this, EventObserver { message ->
            SnackbarUtil.showShort(binding.coordinator, message)
        })
        // The value counts elapsed seconds. Below 60 the button shows the seconds left, so 15
        // gives "45"; from 60 on it shows the request label again.
        viewModel.countdown.observe(this, EventObserver { countdownSeconds ->
            viewModel.codeButtonText.value = if (countdownSeconds >= 60) "获取验证码" else (60 - countdownSeconds).toString()
        })
        viewModel.passwordEmpty.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "密码不能为空")
        })
        viewModel.phoneUnregistered.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "手机号未注册")
        })
        // Finishing here leaves backPressed false, so onDestroy keeps the process running after
        // this exit.
        viewModel.passwordChanged.observe(this, EventObserver {
            ActivityNavigator.toLogin(this)
            finish()
        })
        // The literal "password is empty" gets the same localized message as passwordEmpty; any
        // other message is shown as received.
        viewModel.errorMessage.observe(this, EventObserver { errorMessage ->
            if (errorMessage== "password is empty") {
                SnackbarUtil.showShort(binding.coordinator, "密码不能为空")
            }else{
                SnackbarUtil.showShort(binding.coordinator, errorMessage)
            }
        })

        MyApplication.instance.onPageCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The analytics agent is told first, because nothing after exitProcess(0) runs.
        if (backPressed) {
            MobclickAgent.onKillProcess(this)
            exitProcess(0)
        }
    }

}
