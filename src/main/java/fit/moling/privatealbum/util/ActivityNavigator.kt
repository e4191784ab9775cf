/*
 * Starts every screen the app moves between, so extras and flags live in one place. Screens that
 * show an album get it under the extra "album"; the login and post-login entries clear the task so
 * back cannot return to the screens they replace; the rest stack on top of the caller.
 */
package fit.moling.privatealbum.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.ui.create.CreateAlbumActivity
import fit.moling.privatealbum.ui.create.CreateAlbumSuccessActivity
import fit.moling.privatealbum.ui.entrance.EntranceActivity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1Activity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PActivity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwdActivity
import fit.moling.privatealbum.ui.login.LoginPasswordActivity
import fit.moling.privatealbum.ui.login.RegisterActivity
import fit.moling.privatealbum.ui.login.ResetPasswordActivity
import fit.moling.privatealbum.ui.main.MainActivity
import fit.moling.privatealbum.ui.mine.AboutActivity
import fit.moling.privatealbum.ui.mine.MineActivity
import fit.moling.privatealbum.ui.mine.PrivacySetingsActivity
import fit.moling.privatealbum.ui.mine.PermissionMgrActivity
import fit.moling.privatealbum.ui.pay.PayActivity
import fit.moling.privatealbum.ui.web.WebPageActivity
import galbedex.lib.utils.AppUtils

/**
 * Where each screen leads.
 */
object ActivityNavigator {

    /**
     * After a login, and at a start with a stored login: the album entrance, in place of the login
     * screens.
     */
    fun openAfterLogin(activity: Activity) {
        // NEW_TASK with CLEAR_TASK empties the task before the entrance starts, so back leaves the
        // app instead of reaching login or splash.
        activity.startActivity(Intent(activity, EntranceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * The login screen in place of all others: at a start without a stored login, after a reset of
     * the login password, and after a logout.
     */
    fun toLogin(context: Context) {
        // Takes a Context, not only an activity; NEW_TASK is what lets a non-activity context
        // start it, and CLEAR_TASK drops every screen behind.
        context.startActivity(Intent(context, LoginPasswordActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Back from registering to the login screen.
     */
    fun backToLogin(activity: Activity) {
        // No flags: the login screen is started on top, and the register screen stays beneath it
        // unless it finishes itself.
        activity.startActivity(Intent(activity, LoginPasswordActivity::class.java))
    }

    /**
     * The login screen's hint: registering an account.
     */
    fun openRegister(activity: Activity) {
        activity.startActivity(Intent(activity, RegisterActivity::class.java))
    }

    /**
     * The login screen's tip: resetting a forgotten password.
     */
    fun openResetPassword(activity: Activity) {
        activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
    }

    fun openAlbum(activity: Activity, album: Album) {
        // MainActivity reads this extra and closes itself without it.
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("album", album))
    }

    fun openCreateAlbum(activity: Activity) {
        activity.startActivity(Intent(activity, CreateAlbumActivity::class.java))
    }

    fun openCreateAlbumSuccess(activity: Activity, album: Album) {
        // The success screen gets the new album under the same "album" extra.
        activity.startActivity(Intent(activity, CreateAlbumSuccessActivity::class.java).putExtra("album", album))
    }

    /**
     * Resetting a forgotten album password, proven the way the user logged in: a third-party
     * sign-in (login types 1 QQ, 2 WeiXin, 3 DouYin), the login password, or an SMS code.
     */
    fun openResetAlbumPassword(activity: Activity) {
        val target = when {
            // A null login reply or type is not in the range, so it falls to the checks below;
            // type 2 picks the first branch, type 4 with a stored password the second.
            AppUtils.getLoginRespData()?.loginType in 1..3 -> ResetAlbumPwdActivity::class.java
            !AppUtils.getPassword().isNullOrEmpty() -> ResetAlbumPwd1PActivity::class.java
            else -> ResetAlbumPwd1Activity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }

    /**
     * The mine screen of the album that is open.
     */
    fun openMine(activity: Activity, album: Album) {
        activity.startActivity(Intent(activity, MineActivity::class.java).putExtra("album", album))
    }

    /**
     * The mine screen's more settings: the privacy settings.
     */
    fun openMoreSettings(activity: Activity, album: Album) {
        // The privacy settings screen gets the same album extra as the mine screen.
        activity.startActivity(Intent(activity, PrivacySetingsActivity::class.java).putExtra("album", album))
    }

    /**
     * The mine screen's VIP button: the pay screen.
     */
    fun openPay(activity: Activity) {
        activity.startActivity(Intent(activity, PayActivity::class.java))
    }

    fun openAbout(activity: Activity) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    fun openPermissionManager(activity: Activity) {
        activity.startActivity(Intent(activity, PermissionMgrActivity::class.java))
    }

    fun openWebPage(activity: Activity, url: String?, title: String) {
        // url may be null; WebPageActivity then shows the title over an empty page.
        activity.startActivity(Intent(activity, WebPageActivity::class.java).putExtra("url", url).putExtra("title", title))
    }
}
