package com.github.commons.util

import android.util.Log

object LogUtil {
    /**
     * Bit mask of the enabled levels: 2 debug, 4 info, 8 warn, 16 error, 32 the log() level.
     * 62 enables all of them; errors always print.
     */
    private var level = 16 or 32

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (level and 2 != 0) Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        if (level and 32 != 0) Log.i(tag, msg)
    }
}
