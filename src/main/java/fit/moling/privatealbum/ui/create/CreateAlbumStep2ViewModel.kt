/*
 * Compares the repeated password with step one's, then builds an Album owned by the current user.
 * It stores the album in a coroutine and reports the outcome through the caller's callbacks.
 */
package fit.moling.privatealbum.ui.create

import android.view.View
import androidx.lifecycle.MutableLiveData
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Step two: the password typed again. Creates the album when both passwords agree.
 */
class CreateAlbumStep2ViewModel : BaseViewModel() {
    val password = MutableLiveData("")

    /**
     * Calls onCreated with the stored album, or onRefused when the user already has an album of
     * this name or password.
     */
    fun create(v: View, step1: CreateAlbumStep1ViewModel, onCreated: (Album) -> Unit, onRefused: () -> Unit) {
        // A mismatch shows a short snackbar on the clicked view and stops before any album is
        // built. Two empty passwords count as equal and go on.
        if (password.value != step1.password.value) {
            SnackbarUtil.showShort(v, "两次密码输入不一致")
            return
        }
        val album = Album().apply {
            // A random UUID without its dashes, 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "")
            username = AppUtils.getUsername()!!
            name = step1.name.value!!
            password = step1.password.value!!
        }
        // Launched on the main thread, so the callbacks and the state update run there.
        GlobalScope.launch(Dispatchers.Main) {
            if (AlbumDataSourceHolder.getAlbumDataSource()!!.insertAlbum(album)) {
                onCreated(album)
            } else {
                // Set before onRefused, so step one's state is already false when the caller
                // returns to page 0.
                step1.state.value = false
                onRefused()
            }
        }
    }
}
