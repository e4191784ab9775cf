/*
 * Handles the app-info response: once the privacy policy is agreed and the response carries ad
 * settings, it creates the shared ad provider if none exists yet, then starts IP-based city lookup
 * with any returned data.
 */
package galbedex.lib

import android.app.Application
import com.github.commons.util.DebugUtil
import com.github.router.ad.AdProvider
import galbedex.lib.entity.AppInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class AppInfoCallback(private val application: Application): RespDataCallback<AppInfo> {

    override fun onResponse(success: Boolean, code: Int, msg: String, data: AppInfo?) {
        if (MKMP.policyAgreed && data?.ad != null && MKMP.adProvider == null) {
            MKMP.adProvider = AdProvider(application, MKMP, data.ad!!, AppUtils.getChannel(), DebugUtil.isDebug(application))
        }
        data?.apply {
            MKMP.locateByIp(this)
        }
    }

}
