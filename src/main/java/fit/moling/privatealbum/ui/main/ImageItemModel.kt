/*
 * Holds one grid cell's picture, owner and list index; selected is flipped by taps in selection
 * mode, and exactly one of the two spacer views shows.
 */
package fit.moling.privatealbum.ui.main

import fit.moling.privatealbum.data.entity.PrivateImage

/**
 * One cell of the album's grid. lastRow is true for the cells of the last row.
 */
class ImageItemModel(val username: String, val image: PrivateImage, val position: Int, private val lastRow: Boolean) {
    var selected = false

    fun isChecked() = selected

    fun isSpaceVisible() = !lastRow

    fun isSpaceViewVisible() = lastRow
}
