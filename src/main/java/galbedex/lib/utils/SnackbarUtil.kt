/*
 * Shows a text Snackbar, short or long, anchored at the given view, and keeps no reference to it.
 */
package galbedex.lib.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    fun showShort(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    fun showLong(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }
}
