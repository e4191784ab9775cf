/*
 * Holds the name and password of the first creation step. The second step reads them through the
 * same activity-scoped instance.
 */
package fit.moling.privatealbum.ui.create

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel

/**
 * Step one of creating an album: its name and password. state turns false when this user already
 * has the name or the password, and true again once either is edited.
 */
class CreateAlbumStep1ViewModel : BaseViewModel() {
    val name = MutableLiveData("")
    val password = MutableLiveData("")
    val state = MediatorLiveData<Boolean>().apply {
        value = true
        // Each source fires once when state gains an observer, because name and password already
        // hold a value, so state reads true then.
        addSource(name) { value = true }
        addSource(password) { value = true }
    }
}
