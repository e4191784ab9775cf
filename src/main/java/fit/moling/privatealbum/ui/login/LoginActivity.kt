/*
 * Runs the SMS-code login screen. It binds the view model to the layout, caps the input lengths,
 * and turns the view model's LiveData into UI: one shared loading dialog for both SMS sending and
 * login, snackbars for one-shot events, and countdown text on the code button. On login success it
 * clears the stored password, opens the next screen and finishes. A back press sets a flag that
 * onDestroy reads to report to analytics and end the whole process.
 */
package fit.moling.privatealbum.ui.login

import android.os.Bundle
import android.text.InputFilter
import com.umeng.analytics.MobclickAgent
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.LoginActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import dialog.LoadingDialog

class LoginActivity : BaseBindingActivity<LoginViewModel, LoginActivityBinding>() {

    /**
     * Set only by a back press and read in onDestroy, so only leaving through back ends the
     * process; finishing after login does not.
     */
    private var exitRequested = false

    /**
     * Created lazily on the first loading state, and shared by the SMS and login observers, so a
     * false from either observer dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun getLayoutId() = R.layout.login_activity

    override fun onBackPressed() {
        exitRequested = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The length filters drop typed or pasted characters beyond 11 in the phone field and 6 in
        // the code field.
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(6))

        // 观察登录成功事件
        viewModel.loginSuccess.observe(this, EventObserver {
            // After an SMS login the stored password is cleared. This screen is finished after
            // navigating so that back does not return to it.
            AppUtils.clearPassword()
            ActivityNavigator.openAfterLogin(this)
            finish()
        })

        // 观察 loading 状态
        viewModel.smsLoading.observe(this) { isSending ->
            if (isSending == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.loginLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadingDialog.setMessage("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // 观察错误消息
        viewModel.errorMessage.observe(this, EventObserver { error ->
            SnackbarUtil.showShort(binding.coordinator, error)
        })

        // 观察验证码过期
        viewModel.codeExpired.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "验证码已过期，请重新获取")
        })

        // 观察验证码发送结果
        viewModel.smsSendResult.observe(this, EventObserver { success ->
            if (success) {
                SnackbarUtil.showShort(binding.coordinator, "验证码发送成功")
            } else {
                SnackbarUtil.showShort(binding.coordinator, "验证码发送失败")
            }
        })

        // 观察验证码错误
        viewModel.codeEmpty.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "验证码错误")
        })

        // 观察手机号格式错误
        viewModel.phoneInvalid.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "手机号格式错误")
        })

        // 观察验证码倒计时
        viewModel.countdownSeconds.observe(this, EventObserver { seconds ->
            viewModel.codeButtonText.value = if (seconds >= 60) {
                "获取验证码"
            } else {
                (60 - seconds).toString()
            }
        })

        MyApplication.instance.onPageCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only reached after a back press; the analytics session is closed before System.exit
        // terminates the process.
        if (exitRequested) {
            MobclickAgent.onKillProcess(this)
            System.exit(0)
        }
    }
}
