/*
 * Reads the created album from the intent and offers two exits. Each exit opens another screen and
 * finishes this one, so neither leaves it behind.
 */
package fit.moling.privatealbum.ui.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fit.moling.privatealbum.R
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.CreateAlbumSuccessActivityBinding
import fit.moling.privatealbum.util.ActivityNavigator

/**
 * Tells that the album in the extra "album" was created: enter it, or create another.
 */
class CreateAlbumSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the screen finishes at once and returns before any layout is set.
        val album = intent.getParcelableExtra<Album>("album") ?: return finish()
        val binding = DataBindingUtil.setContentView<CreateAlbumSuccessActivityBinding>(this, R.layout.create_album_success_activity)
        binding.lifecycleOwner = this
        binding.viewAlbumButton.setOnClickListener {
            ActivityNavigator.openAlbum(this, album)
            finish()
        }
        binding.homeButton.setOnClickListener {
            // Opens a fresh creation screen, because the earlier one finished when the album was
            // created.
            ActivityNavigator.openCreateAlbum(this)
            finish()
        }
    }
}
