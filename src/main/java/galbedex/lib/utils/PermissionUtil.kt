/*
 * Checks runtime permissions with checkSelfPermission. A group counts only when every permission
 * in it is granted, while location accepts fine or coarse alone.
 */
package galbedex.lib.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object PermissionUtil {

    private fun granted(context: Context, vararg permissions: String) =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    fun hasLocationPermission(context: Context) =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasReadPhoneStatePermission(context: Context) = granted(context, Manifest.permission.READ_PHONE_STATE)

    /**
     * Storage needs both the read and the write permission granted.
     */
    fun hasStoragePermission(context: Context) =
        granted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
