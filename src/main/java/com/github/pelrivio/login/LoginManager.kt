package com.github.pelrivio.login

import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils

object LoginManager {

    /**
     * The SMS template that the app's config names for this Mob app key, if any.
     */
    fun getTemplateCode(appKey: String?): String? = if (appKey.isNullOrEmpty()) null else AppUtils.getAppConfig()?.smsTemplateCode

    /**
     * Ends the session on the server and forgets the stored login.
     */
    fun logout() {
        MKMP.api().logout()
        AppUtils.clearLogin()
    }
}
