/*
 * Registration screen bound to RegisterByPasswordViewModel. One-shot events from the view model go
 * through EventObserver and show snackbars or navigate back to login. The loading and registering
 * states drive one shared progress dialog. The screen checks the phone number's format before
 * asking the view model to register. A back press marks the screen so that onDestroy ends the
 * whole process, while finishing after registration keeps it running.
 */
package fit.moling.privatealbum.ui.login

import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.github.pelrivio.login.RegisterByPasswordViewModel
import com.umeng.analytics.MobclickAgent
import dialog.LoadingDialog
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.RegisterActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import kotlin.system.exitProcess

class RegisterActivity : BaseBindingActivity<RegisterByPasswordViewModel, RegisterActivityBinding>() {
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Set only by a back press; onDestroy reads it to decide whether to end the process.
     */
    private var exitRequested = false

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun getViewModelClass(): Class<RegisterByPasswordViewModel> {
        return RegisterByPasswordViewModel::class.java
    }

    override fun onBackPressed() {
        exitRequested = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.phoneEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        viewModel.phoneEmpty.observe(
            this@RegisterActivity,
            EventObserver<Unit> {
                SnackbarUtil.showShort(binding.coordinator, "手机号格式错误")
            }
        )
        // Returns to login and finishes without setting exitRequested, so this path keeps the
        // process alive.
        viewModel.finishEvent.observe(
            this@RegisterActivity,
            EventObserver<Unit> {
                ActivityNavigator.backToLogin(this@RegisterActivity)
                this@RegisterActivity.finish()
            }
        )
        viewModel.errorMessage.observe(
            this@RegisterActivity,
            EventObserver<String> {
                SnackbarUtil.showShort(binding.coordinator, it)
            }
        )
        viewModel.error.observe(
            this@RegisterActivity,
            EventObserver<String> {
                SnackbarUtil.showShort(binding.coordinator, it)
            }
        )
        // loading and registering share one dialog and only change its message. A false value from
        // either state dismisses it.
        viewModel.loading.observe(
            this@RegisterActivity,
            Observer { aBoolean ->
                if (aBoolean == true) {
                    loadingDialog.setMessage("登录中...")
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            })
        viewModel.registering.observe(
            this@RegisterActivity,
            Observer { aBoolean ->
                if (aBoolean == true) {
                    loadingDialog.setMessage("注册中...")
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            })
        // A plain Observer, not EventObserver, so onRegisterSuccess runs for every value the
        // LiveData delivers, including a value it already holds when observing starts.
        viewModel.success.observe(
            this@RegisterActivity,
            Observer { viewModel.onRegisterSuccess() })
        binding.registerButton.setOnClickListener {
            // Checks the number again before register and shows the same message as the phoneEmpty
            // event.
            if (AppUtils.isPhoneNumRight(viewModel.phone.value)) {
                viewModel.register()
            } else {
                SnackbarUtil.showShort(binding.coordinator, "手机号格式错误")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving this screen with back ends the process
        if (exitRequested) {
            // Lets the analytics SDK save its session data before exitProcess stops the app with
            // status 0.
            MobclickAgent.onKillProcess(this)
            exitProcess(0)
        }
    }
}
