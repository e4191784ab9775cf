/*
 * Builds a vertical list of four sort choices inside a popup under the anchor view; a tap closes
 * the popup and reports the choice, whose sortMode and sortAsc the caller stores on the album.
 */
package fit.moling.privatealbum.ui.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.SortPopupItemBinding

/**
 * A popup that lists the sort orders of an album's images; choosing one calls onSelected.
 */
class SortPopupHelper(private val activity: Activity, private val onSelected: (SortOption) -> Unit) {

    class SortOption(val title: String, val sortMode: Int, val sortAsc: Boolean)

    private val options = listOf(
        SortOption("按时间从新到旧", Album.SORT_TIME, false),
        SortOption("按时间从旧到新", Album.SORT_TIME, true),
        SortOption("按大小从大到小", Album.SORT_SIZE, false),
        SortOption("按大小从小到大", Album.SORT_SIZE, true)
    )

    fun show(anchor: View) {
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        /**
         * Focusable, so the popup takes key input such as back while shown.
         */
        val popup = PopupWindow(list, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        /**
         * One row per option, inflated straight into the list in the order time descending, time
         * ascending, size descending, size ascending.
         */
        options.forEach { option ->
            val item = SortPopupItemBinding.inflate(LayoutInflater.from(activity), list, true)
            item.item = option
            item.executePendingBindings()
            item.root.setOnClickListener {
                // Dismissing first means the popup is gone before the callback reloads the album.
                popup.dismiss()
                onSelected(option)
            }
        }
        popup.showAsDropDown(anchor)
    }
}
