/*
 * Opens the same reset flow as the previous activity, with a different trigger. The next button
 * passes the coordinator view to the view model's next, and the callback it receives with an album
 * opens ResetAlbumPwd2Activity carrying that album as the "album" extra. When that page returns
 * RESULT_OK, this page finishes too.
 */
package fit.moling.privatealbum.ui.entrance

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.ResetAlbumPwd1pActivityBinding
import galbedex.lib.ui.BaseBindingActivity

/**
 * 修改相册密码页面。
 */
class ResetAlbumPwd1PActivity :
    BaseBindingActivity<ResetAlbumPwd1PViewModel, ResetAlbumPwd1pActivityBinding>() {
    override fun getLayoutId() = R.layout.reset_album_pwd1p_activity //界面

    public override fun getViewModelClass() = ResetAlbumPwd1PViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel //数据绑定的model
        binding.backImageView.setOnClickListener { finish() } //点击关闭
        // Created in onCreate, before the page starts, because the result API forbids registering
        // later.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }
        binding.nextButton.setOnClickListener {
            viewModel.next(binding.coordinator) { album ->
                val intent = Intent(this@ResetAlbumPwd1PActivity, ResetAlbumPwd2Activity::class.java)
                intent.putExtra("album", album)
                launcher.launch(intent)
            }
        }
    }
}
