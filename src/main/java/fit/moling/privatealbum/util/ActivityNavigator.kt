package fit.moling.privatealbum.util

import android.app.Activity
import android.content.Intent
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.ui.create.CreateAlbumActivity
import fit.moling.privatealbum.ui.create.CreateAlbumSuccessActivity
import fit.moling.privatealbum.ui.entrance.EntranceActivity
import fit.moling.privatealbum.ui.main.MainActivity
import fit.moling.privatealbum.ui.mine.AboutActivity
import fit.moling.privatealbum.ui.mine.PermissionMgrActivity
import fit.moling.privatealbum.ui.web.WebPageActivity

/**
 * Where each screen leads.
 */
object ActivityNavigator {

    /**
     * After a login, and at a start with a stored login: the album entrance.
     */
    fun openAfterLogin(activity: Activity) {
        activity.startActivity(Intent(activity, EntranceActivity::class.java))
    }

    fun openAlbum(activity: Activity, album: Album) {
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("album", album))
    }

    fun openCreateAlbum(activity: Activity) {
        activity.startActivity(Intent(activity, CreateAlbumActivity::class.java))
    }

    fun openCreateAlbumSuccess(activity: Activity, album: Album) {
        activity.startActivity(Intent(activity, CreateAlbumSuccessActivity::class.java).putExtra("album", album))
    }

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
