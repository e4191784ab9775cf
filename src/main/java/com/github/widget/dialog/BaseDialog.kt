package com.github.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog showing the given layout as its whole content; T is the subclass, returned by the setters.
 */
@Suppress("UNCHECKED_CAST")
open class BaseDialog<T : BaseDialog<T>>(val activity: Activity, @LayoutRes layoutId: Int) {
    val view: View = LayoutInflater.from(activity).inflate(layoutId, null)
    val dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
    }
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Size of the window in pixels, or ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT.
     */
    fun setSize(width: Int, height: Int): T {
        this.width = width
        this.height = height
        return this as T
    }

    fun setCancelable(cancelable: Boolean): T {
        dialog.setCancelable(cancelable)
        return this as T
    }

    open fun show(): T {
        dialog.show()
        dialog.window?.setLayout(width, height)
        return this as T
    }

    open fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing() = dialog.isShowing
}
