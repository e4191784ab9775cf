package com.github.commons.util

import android.content.res.Resources

object UiUtils {

    /**
     * Width of the screen in pixels.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
