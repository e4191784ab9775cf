package com.github.commons.helper

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for runtime permissions. Create it before the activity starts; the callback gets the
 * permissions that were refused, none when all were granted.
 */
class PermissionsRequester(private val activity: ComponentActivity) {
    private var callback: (List<String>) -> Unit = {}
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        callback(results.filterValues { !it }.keys.toList())
    }

    fun hasPermissions(permissions: List<String>) =
        permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    fun setCallback(callback: (refused: List<String>) -> Unit) {
        this.callback = callback
    }

    fun request(permissions: List<String>) {
        launcher.launch(permissions.toTypedArray())
    }
}
