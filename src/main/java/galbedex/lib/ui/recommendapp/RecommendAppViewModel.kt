/*
 * Two observable flags, both false until something sets them, that the panel's views read; nothing
 * here changes them.
 */
package galbedex.lib.ui.recommendapp

import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel

/**
 * What the recommended-apps panel shows: nothing until visible; then the first app alone, or the
 * banner of all of them.
 */
class RecommendAppViewModel : BaseViewModel() {
    val firstOnly = MutableLiveData(false)
    val visible = MutableLiveData(false)
}
