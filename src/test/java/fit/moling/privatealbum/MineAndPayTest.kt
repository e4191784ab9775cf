/*
 * Exercises the account screen's menu grid, the update check, account cancellation, logout, the
 * personal-ads switch and the payment screens under Robolectric. Before each test a login is saved
 * for a fresh phone-like username. One album with password 12345 is inserted into the database
 * named by the app config and passed to MineActivity in its intent. Grid items are found by the
 * text in their cell and clicked, and the next activity the shadow recorded tells where the click
 * led. Dialog contents are read through ShadowDialog and snackbars through the TestSupport
 * helpers.
 */
package fit.moling.privatealbum

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.velnelin.BaseWXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.data.entity.PrivateImage
import fit.moling.privatealbum.ui.login.LoginPasswordActivity
import fit.moling.privatealbum.ui.mine.AboutActivity
import fit.moling.privatealbum.ui.mine.MineActivity
import fit.moling.privatealbum.ui.mine.PermissionMgrActivity
import fit.moling.privatealbum.ui.mine.PrivacySetingsActivity
import fit.moling.privatealbum.ui.pay.PayActivity
import fit.moling.privatealbum.ui.web.WebPageActivity
import galbedex.lib.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineAndPayTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 136 plus the last eight digits of nanoTime, zero-padded, gives an eleven-digit name that
     * differs between runs: nanoTime ending in 42917 gives 13600042917, so each run's album row is
     * its own.
     */
    private val username = "136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    private lateinit var album: Album

    @Before
    fun login() {
        AppUtils.saveLogin(username, "login-pass", null)
        // Initialized before the insert, because getAlbumDataSource is used with !! right after
        // and in every test.
        AlbumDataSourceHolder.initialize(app, MyApplication.instance.appConfig().databaseName())
        // The username is copied first because inside apply, username would resolve to the Album's
        // own property, not the test's.
        val user = username
        album = Album().apply { id = user; username = user; name = "相册"; password = "12345" }
        runBlocking { AlbumDataSourceHolder.getAlbumDataSource()!!.insertAlbum(album) }
    }

    private fun mine(): MineActivity =
        Robolectric.buildActivity(MineActivity::class.java, Intent(app, MineActivity::class.java).putExtra("album", album)).setup().get()

    private fun openItem(activity: MineActivity, title: String): Intent? {
        val grid = activity.binding.menuList
        // Maps every adapter position to its bound holder, which needs all grid items laid out,
        // since an unbound position gives null and !! throws; single fails if no cell or several
        // cells show the title.
        val holder = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!! }
            .single { texts(it.itemView).contains(title) }
        holder.itemView.performClick()
        idleUntil { true }
        // nextStartedActivity also takes the intent off the shadow's queue, so each call sees only
        // what this click started; null means nothing started.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun gridItemsOpenWhatTheyName() {
        val activity = mine()
        assertEquals(listOf("权限管理", "更多设置", "隐私政策", "用户协议", "检查更新", "注销账号", "关于我们"),
            texts(activity.binding.menuList))
        assertEquals(PermissionMgrActivity::class.java.name, openItem(activity, "权限管理")!!.component!!.className)
        assertEquals(PrivacySetingsActivity::class.java.name, openItem(activity, "更多设置")!!.component!!.className)
        assertEquals("隐私政策", openItem(activity, "隐私政策")!!.getStringExtra("title"))
        val agreement = openItem(activity, "用户协议")!!
        assertEquals(WebPageActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals(AboutActivity::class.java.name, openItem(activity, "关于我们")!!.component!!.className)
        // With no stored upgrade info the update check starts nothing and reports through a
        // snackbar.
        assertNull(openItem(activity, "检查更新"))
        assertEquals("当前已是最新版本", nextSnackbarText(activity.window.decorView))
    }

    @Test
    fun checkUpdateDownloadsTheNewVersionAndInstallsIt() {
        // 5000 bytes counting 0 to 255 and wrapping around make the download body; the MD5 is
        // hex-encoded in lowercase, two digits per byte, to go into the stored upgrade info beside
        // the URL.
        val apk = ByteArray(5000) { it.toByte() }
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(apk).joinToString("") { String.format("%02x", it) }
        okhttp3.mockwebserver.MockWebServer().use { server ->
            server.enqueue(okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(apk)))
            // Port 0 lets the system pick a free loopback port, and server.url then carries it
            // into apkUrl.
            server.start(java.net.InetAddress.getLoopbackAddress(), 0)
            // The upgrade info is stored in MMKV under app_info before the screen is built, with
            // this app's package, version code 99, the mock server's URL and the body's MD5.
            MMKV.defaultMMKV().encode("app_info", """{"upgradeInfo":{"appId":"${app.packageName}","versionCode":99,"apkUrl":"${server.url("/new.apk")}","apkMd5":"$md5"}}""")
            val activity = mine()
            openItem(activity, "检查更新")
            click(ShadowDialog.getLatestDialog().window!!.decorView, "更新")
            var install: Intent? = null
            // The also block keeps the intent as it is taken off the queue, since
            // nextStartedActivity returns it only once.
            idleUntil { shadowOf(activity).nextStartedActivity?.also { install = it } != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The download dialog stays up and shows full progress once the install screen has
            // been started.
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("下载进度：100%"))
        }
    }

    @Test
    fun cancellingTheAccountWarnsOfUnexportedPhotos() {
        // The image insert runs on the app's executor and get() blocks until it has run, so the
        // row exists before the account screen is built.
        MyApplication.instance.executor().submit {
            AlbumDataSourceHolder.getImageDataSource()!!.insert(PrivateImage().apply { albumId = album.id; filename = "x" })
        }.get()
        val activity = mine()
        openItem(activity, "注销账号")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(message.toString(), message.any { it.startsWith("您相册中还有未导出的照片") })
        // The second button closes the warning without cancelling the account.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "再想想")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logoutGoesToTheLoginScreenAndForgetsThePassword() {
        val activity = mine()
        activity.binding.logoutButton.performClick()
        // Logout starts the password-login screen and clears the stored password.
        assertEquals(LoginPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AppUtils.getPassword())
    }

    @Test
    fun personalAdsSwitchIsSaved() {
        val first = Robolectric.buildActivity(PrivacySetingsActivity::class.java).setup().get()
        // The switch starts checked; clicking the row, not the switch itself, turns it off.
        idleUntil { first.binding.personalAdsSwitch.isChecked }
        first.binding.personalAdsItem.performClick()
        idleUntil { !first.binding.personalAdsSwitch.isChecked }
        // A second, new activity must read the saved off state, and MMKV must hold false even when
        // true is given as the default.
        val again = Robolectric.buildActivity(PrivacySetingsActivity::class.java).setup().get()
        idleUntil { true }
        assertFalse(again.binding.personalAdsSwitch.isChecked)
        assertFalse(MMKV.defaultMMKV().decodeBool("personal_ads_enabled", true))
    }

    @Test
    fun cancelledPaymentTriesTheInterstitialAndBackStillWorks() {
        // The controller is kept rather than just the activity, so the account screen can be
        // paused and resumed after the pay screen closes.
        val mine = Robolectric.buildActivity(MineActivity::class.java, Intent(app, MineActivity::class.java).putExtra("album", album)).setup()
        click(mine.get().window.decorView, "开通会员")
        val payIntent = shadowOf(mine.get()).nextStartedActivity
        assertEquals(PayActivity::class.java.name, payIntent.component!!.className)
        val pay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().get()
        pay.binding.payButton.performClick()
        idleUntil { true }
        // In the test host starting the payment fails with this toast; back must still close the
        // pay screen.
        assertEquals("支付发起失败", ShadowToast.getTextOfLatestToast())
        pay.onBackPressed()
        assertTrue(pay.isFinishing)
        // Pause and resume as on return from the pay screen, then back must still finish the
        // account screen.
        mine.pause().resume()
        idleUntil { true }
        mine.get().onBackPressed()
        assertTrue(mine.get().isFinishing)
    }

    @Test
    fun wechatPayResultReachesThePayScreen() {
        // A stored app id lets the pay entry screen be built; it must pass a result with errCode
        // -2 to the open pay screen, which handles it as a cancel according to the asserted toast.
        MMKV.defaultMMKV().encode("app_config", """{"wxAppId":"wx-app"}""")
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // payLoading is set by hand so the test can see the result clear it.
        pay.viewModel.payLoading.value = true
        val entry = Robolectric.buildActivity(BaseWXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = -2 })
        idleUntil { true }
        assertTrue(entry.isFinishing)
        assertEquals(false, pay.viewModel.payLoading.value)
        assertEquals("付款已取消", ShadowToast.getTextOfLatestToast())
    }
}
