package com.github.commons.util

import android.widget.Toast
import com.github.commons.base.AppEnv

object ToastUtils {

    fun show(text: String) {
        Toast.makeText(AppEnv.get().context, text, Toast.LENGTH_SHORT).show()
    }
}
