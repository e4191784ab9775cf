// Stand-in for Mob's SDK entry (com.mob.MobSDK), part of the SMS sign-in service: the app key
// comes from the manifest's meta-data "Mob-AppKey".
package com.mob

import com.github.commons.base.AppEnv
import android.content.pm.PackageManager

object MobSDK {

    @JvmStatic
    fun getAppkey(): String {
        val context = AppEnv.get().context
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("Mob-AppKey") ?: ""
    }
}
