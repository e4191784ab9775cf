/*
 * The two overrides give the base activity its layout and view model class; binding and viewModel
 * are used only after super.onCreate. The pager reuses the creation steps, and the entrance
 * finishes once an album is opened.
 */
package fit.moling.privatealbum.ui.entrance

import android.os.Bundle
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.EntranceActivityBinding
import fit.moling.privatealbum.ui.create.CreateAlbumPagerAdapter
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.ui.BaseBindingActivity

/**
 * The album entrance: without albums, the steps that create the first one; with albums, the
 * password that opens one.
 */
class EntranceActivity : BaseBindingActivity<EntranceViewModel, EntranceActivityBinding>() {

    override fun getLayoutId() = R.layout.entrance_activity

    override fun getViewModelClass() = EntranceViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The view model is set on the binding before init receives this activity.
        viewModel.init(this)
        binding.viewPager.touchable = false
        // The same adapter as the create screen, so the two creation steps also appear inside the
        // entrance.
        binding.viewPager.adapter = CreateAlbumPagerAdapter(supportFragmentManager)
        // The back arrow closes the entrance directly, unlike the back key, which first returns
        // from step two to step one.
        binding.ivBack.setOnClickListener { finish() }
        binding.tvForget.setOnClickListener { ActivityNavigator.openResetAlbumPassword(this) }
        // enterAlbum receives the clicked view and calls back with the album to open. The entrance
        // then finishes, so back does not return to it.
        binding.btnEnter.setOnClickListener { v ->
            viewModel.enterAlbum(v) { album ->
                ActivityNavigator.openAlbum(this, album)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.viewPager.currentItem > 0) binding.viewPager.currentItem = 0 else super.onBackPressed()
    }
}
