package com.github.commons.base

import android.content.Context

/**
 * The application context that CommonsBase.init hands over.
 */
class AppEnv private constructor() {
    lateinit var context: Context

    companion object {
        private val instance = AppEnv()

        @JvmStatic
        fun get() = instance
    }
}
