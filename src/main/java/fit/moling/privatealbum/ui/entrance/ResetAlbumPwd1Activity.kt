/*
 * Drives the first step of resetting an album password: the submit button asks the view model to
 * check the album, and observers mirror view model state on the page. Loading state toggles a
 * progress dialog, countdown events relabel the code button, and messages appear as snackbars. An
 * album event opens ResetAlbumPwd2Activity with the album as the "album" extra, and a RESULT_OK
 * from it closes this page too.
 */
package fit.moling.privatealbum.ui.entrance

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.result.contract.ActivityResultContracts
import dialog.LoadingDialog
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.ResetAlbumPwd1ActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.SnackbarUtil

/**
 * 修改相册密码页面。
 */
class ResetAlbumPwd1Activity :
    BaseBindingActivity<ResetAlbumPwd1ViewModel, ResetAlbumPwd1ActivityBinding>() {
    override fun getLayoutId() = R.layout.reset_album_pwd1_activity //界面

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    } //加载弹窗

    public override fun getViewModelClass() = ResetAlbumPwd1ViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel //数据绑定的model
        binding.logoImage.setOnClickListener { finish() } //点击关闭
        // Caps the password field at 6 characters.
        binding.passwordEdit.filters = arrayOf(InputFilter.LengthFilter(6))
        viewModel.loading.observe(this) {
            if (it == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.countdownEvent.observe(this, EventObserver{
            // The countdown counts up, so a tick of 45 shows 15 remaining, and a tick of 60 or
            // more restores the original button label.
            viewModel.codeButtonText.value = if (it >= 60) "获取验证码" else (60 - it).toString()
        })
        // Registered inside onCreate, before the page starts, as the result API requires;
        // RESULT_OK finishes this page so both steps close together.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }
        viewModel.albumEvent.observe(this, EventObserver{
            val intent = Intent(this@ResetAlbumPwd1Activity, ResetAlbumPwd2Activity::class.java)
            intent.putExtra("album", it)
            launcher.launch(intent)
        })
        binding.submitButton.setOnClickListener {
            viewModel.checkAlbum()
        }
        viewModel.toast.observe(this, EventObserver{
            SnackbarUtil.showShort(binding.coordinator, it)
        })
        MyApplication.instance.onPageCreated()
    }
}
