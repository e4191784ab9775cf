/*
 * Holds the new-password fields for one album and writes the password through the album data
 * source.
 */
package fit.moling.privatealbum.ui.entrance

import android.view.View

import androidx.lifecycle.MutableLiveData

import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.SnackbarUtil

class ResetAlbumPwd2ViewModel : BaseViewModel() {
    lateinit var album: Album
    val message = MutableLiveData<String>()
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")

    fun resetPassword(v: View, callback: () -> Unit) {
        // Mismatched entries stop with a snackbar; two empty fields count as matching.
        if (password.value != confirmPassword.value) {
            SnackbarUtil.showShort(v, "两次密码输入不一致")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val source = AlbumDataSourceHolder.getAlbumDataSource()
            // The album is changed in place before the update, and callback runs on the main
            // dispatcher only when updateAlbum returns true.
            album.password = password.value!!
            if (source!!.updateAlbum(album)) {
                callback()
            } else {
                SnackbarUtil.showShort(v, "重置失败")
            }
        }
    }
}
