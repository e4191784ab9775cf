package com.github.commons.base

import android.app.Application

object CommonsBase {

    fun init(application: Application) {
        AppEnv.get().context = application
    }
}
