package fit.moling.privatealbum.util

import android.app.Activity
import android.content.Intent
import fit.moling.privatealbum.ui.mine.AboutActivity
import fit.moling.privatealbum.ui.mine.PermissionMgrActivity
import fit.moling.privatealbum.ui.web.WebPageActivity

/**
 * Where each screen leads.
 */
object ActivityNavigator {

    fun openAbout(activity: Activity) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    fun openPermissionManager(activity: Activity) {
        activity.startActivity(Intent(activity, PermissionMgrActivity::class.java))
    }

    fun openWebPage(activity: Activity, url: String?, title: String) {
        activity.startActivity(Intent(activity, WebPageActivity::class.java).putExtra("url", url).putExtra("title", title))
    }
}
