/*
 * Supplies the app id for BaseWXEntryActivity: the appKey of the first open-platform entry whose
 * platform is WeiXin, or null if there is none.
 */
package fit.moling.privatealbum.wxapi

import com.github.authpay.BaseWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXEntryActivity : BaseWXEntryActivity() {

    override fun appId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
