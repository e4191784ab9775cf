/*
 * Runs the password login screen. It pre-fills the phone and password from stored values and,
 * before the view model's data source is initialized, requires WRITE_EXTERNAL_STORAGE. If that
 * permission is already held, the data source is initialized at once. Otherwise granting it both
 * initializes the data source and logs in. Error events are split three ways: an exact
 * empty-password string, password-mismatch text handed back to the view model, and everything else
 * shown as is. A back press sets a flag that onDestroy uses to end the process.
 */
package fit.moling.privatealbum.ui.login

import android.Manifest
import android.os.Bundle
import android.text.InputFilter
import com.github.commons.helper.PermissionsRequester
import com.umeng.analytics.MobclickAgent
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.LoginPasswordActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import dialog.LoadingDialog

class LoginPasswordActivity : BaseBindingActivity<LoginPasswordViewModel, LoginPasswordActivityBinding>() {

    /**
     * Only onBackPressed sets this, so leaving for register, reset or after login keeps the
     * process alive.
     */
    private var exitRequested = false

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private val permissionsRequester: PermissionsRequester by lazy { PermissionsRequester(this) }

    override fun getViewModelClass() = LoginPasswordViewModel::class.java

    override fun getLayoutId() = R.layout.login_password_activity

    override fun onBackPressed() {
        exitRequested = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The register and reset links each finish this screen, so back from those screens does
        // not return here.
        binding.hintView.setOnClickListener {
            ActivityNavigator.openRegister(this)
            finish()
        }
        binding.confirmInput.filters = arrayOf(InputFilter.LengthFilter(11))
        // The stored credentials are pre-filled, so granting the permission can log in straight
        // away without typing.
        viewModel.phone.value = AppUtils.getUsername()
        viewModel.password.value = AppUtils.getPassword()

        // 检查权限，如果有则初始化，否则请求权限
        val permissions = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permissionsRequester.hasPermissions(permissions)) {
            viewModel.initDataSource(this)
        } else {
            // The callback is registered before requesting. An empty refused list means every
            // requested permission was granted.
            permissionsRequester.setCallback { refused ->
                if (refused.isEmpty()) {
                    // 权限已授予，初始化后登录
                    viewModel.initDataSource(this)
                    viewModel.doLogin(binding.coordinator)
                } else {
                    SnackbarUtil.showShort(binding.coordinator, "权限被拒绝，无法完成初始化")
                }
            }
            permissionsRequester.request(permissions)
        }

        // 观察登录成功事件
        viewModel.loginSuccess.observe(this, EventObserver {
            // onLoginSuccess runs before navigation, and the screen is then finished so back
            // cannot reach it.
            viewModel.onLoginSuccess()
            ActivityNavigator.openAfterLogin(this)
            finish()
        })

        // 观察错误消息
        viewModel.errorMessage.observe(this, EventObserver { error ->
            if (error == "password is empty") {
                SnackbarUtil.showShort(binding.coordinator, "密码不能为空")
            } else if (error.contains("密码错误") || error.contains("密码不正确")) {
                viewModel.onPasswordError(binding.coordinator, this)
            } else {
                SnackbarUtil.showShort(binding.coordinator, error)
            }
        })

        // 观察 loading 状态
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadingDialog.setMessage("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // 观察手机号格式错误
        viewModel.phoneEmpty.observe(this, EventObserver {
            SnackbarUtil.showShort(binding.coordinator, "手机号格式错误")
        })

        binding.tipView.setOnClickListener {
            ActivityNavigator.openResetPassword(this)
            finish()
        }
        binding.loginButton.setOnClickListener {
            // Without a data source, for example after a refusal, the permission is asked for
            // again, and a grant runs the callback above, when it was registered, which
            // initializes and logs in.
            if (viewModel.hasDataSource) {
                viewModel.doLogin(binding.coordinator)
            } else {
                permissionsRequester.request(permissions)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same exit path as the SMS screen: analytics is notified, then System.exit stops the
        // process.
        if (exitRequested) {
            MobclickAgent.onKillProcess(this)
            System.exit(0)
        }
    }
}
