package fit.moling.privatealbum.ui.login

import android.os.Bundle
import android.text.InputFilter
import dialog.LoadingDialog
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.PhoneLoginActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import navigation.AppNavigator
import stack.ActivityStack

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.titleView.backButton.setOnClickListener{ finish() }
        // Caps typed input at 11 characters; refreshLoginEnabled still decides whether the number
        // is acceptable.
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))

        // Reacts to the one-shot event posted after a successful login, then leaves this screen.
        viewModel.loginEvent.observe(this, EventObserver {
            AppNavigator.onLoggedIn(this)
            // Close the login screen that led here as well
            ActivityStack.getInstance().finishActivity(LoginActivity::class.java.name)
            finish()
        })


        // One dialog is created here and reused for every loading toggle.
        val loadingDialog = LoadingDialog(this)
        // Any change to phone or password re-evaluates whether the login button is enabled.
        viewModel.phone.observe(this) { viewModel.refreshLoginEnabled() }
        viewModel.password.observe(this) { viewModel.refreshLoginEnabled() }
        viewModel.loading.observe(this) {
            if(it == true){
                loadingDialog.setLoadingText("登录中...")
                loadingDialog.showLoading()
            }else {
                loadingDialog.hideLoading()
            }
        }

        MyApplication.getInstance().onLoginScreenCreated()


    }
}
