/*
 * Hosts the two album creation steps in a view pager with touchable set to false, and changes
 * pages by setting currentItem. On step two, back returns to step one; on step one, back leaves
 * the screen.
 */
package fit.moling.privatealbum.ui.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.CreateAlbumActivityBinding

/**
 * Creates another album, in the same two steps as the entrance.
 */
class CreateAlbumActivity : AppCompatActivity() {
    private lateinit var binding: CreateAlbumActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<CreateAlbumActivityBinding>(this, R.layout.create_album_activity)
        binding.viewPager.touchable = false
        binding.viewPager.adapter = CreateAlbumPagerAdapter(supportFragmentManager)
        // The back arrow goes through onBackPressed, so on step two it returns to step one instead
        // of closing the screen.
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        val pager = binding.viewPager
        if (pager.currentItem > 0) pager.currentItem = 0 else super.onBackPressed()
    }
}
