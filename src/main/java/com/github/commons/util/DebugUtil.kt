package com.github.commons.util

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtil {

    fun isDebug(context: Context): Boolean {
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
