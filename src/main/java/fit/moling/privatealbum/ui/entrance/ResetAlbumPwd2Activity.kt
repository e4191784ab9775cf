/*
 * The second reset step shows the new-password form for the album passed in the "album" intent
 * extra and hands submission to ResetAlbumPwd2ViewModel.
 */
package fit.moling.privatealbum.ui.entrance

import android.app.Activity
import android.os.Bundle
import android.view.View

import fit.moling.privatealbum.R
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.ResetAlbumPwd2ActivityBinding

import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.SnackbarUtil

class ResetAlbumPwd2Activity : BaseBindingActivity<ResetAlbumPwd2ViewModel, ResetAlbumPwd2ActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.reset_album_pwd2_activity

    override fun getViewModelClass(): Class<ResetAlbumPwd2ViewModel> {
        return ResetAlbumPwd2ViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the screen closes before binding, since the view model's album must
        // be set before any submit.
        val album = intent.getParcelableExtra<Album>("album") ?: run { finish(); return }
        binding.viewModel = viewModel
        viewModel.album = album
        binding.ivBack.setOnClickListener { onCancelClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        viewModel.resetPassword(binding.coordinator) {
            // RESULT_OK tells the caller the reset succeeded; this runs only after updateAlbum
            // reports success.
            setResult(Activity.RESULT_OK)
            SnackbarUtil.showShort(binding.coordinator, "重置成功")
            finish()
        }
    }
}
