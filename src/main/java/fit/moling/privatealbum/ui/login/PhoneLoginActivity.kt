/*
 * Shows the phone-and-password login screen and connects it to PhoneLoginViewModel through data
 * binding and LiveData observers. Edits to phone or password make the view model recompute whether
 * login is allowed. Its loading flag drives one shared loading dialog, and a single login event
 * opens the post-login screen and closes this one.
 */
package fit.moling.privatealbum.ui.login

import android.os.Bundle
import android.text.InputFilter
import dialog.LoadingDialog
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.PhoneLoginActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import fit.moling.privatealbum.util.ActivityNavigator

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the view model to the layout binding, which otherwise has no view model to bind
        // to.
        binding.viewModel = viewModel
        binding.titleView.backButton.setOnClickListener{ finish() }
        // Caps phone input at 11 characters.
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))

        viewModel.loginEvent.observe(this, EventObserver {
            ActivityNavigator.openAfterLogin(this)
            finish()
        })


        val loadingDialog = LoadingDialog(this)
        // Every phone or password change recomputes loginEnabled in the view model.
        viewModel.phone.observe(this) { viewModel.refreshLoginEnabled() }
        viewModel.password.observe(this) { viewModel.refreshLoginEnabled() }
        viewModel.loading.observe(this) {
            if(it == true){
                loadingDialog.setMessage("登录中...")
                loadingDialog.show()
            }else {
                loadingDialog.dismiss()
            }
        }

        MyApplication.instance.onPageCreated()


    }
}
