/*
 * Shows the about screen bound to AboutViewModel; the back button finishes the activity, and
 * tapping the rounded text view copies the view model's email and confirms it with a snackbar.
 */
package fit.moling.privatealbum.ui.mine

import android.os.Bundle
import android.view.View

import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.AboutActivityBinding
import fit.moling.privatealbum.util.ClipboardUtil

import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.SnackbarUtil

class AboutActivity : BaseBindingActivity<AboutViewModel, AboutActivityBinding>() {
    override fun getLayoutId() = R.layout.about_activity
    override fun getViewModelClass() = AboutViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout's data binding the view model, so its LiveData values are shown on
        // screen.
        binding.viewModel = viewModel
        binding.titleView.backButton.setOnClickListener(this::closeActivity)
        binding.roundTextView.setOnClickListener(this::copyEmail)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    private fun copyEmail(view: View) {
        // Copies whatever email the view model currently holds, which keeps its initial value if
        // the app info has no contact email.
        ClipboardUtil.copyToClipboard(this, "", viewModel.email.value)
        SnackbarUtil.showShort(binding.coordinator, "联系邮箱已复制到剪贴板")
    }
}
