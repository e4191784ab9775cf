/*
 * Checks each way to reset an album's password and the lock after repeated unknown album names.
 * The paths are by album name after a third-party sign-in, by SMS code, and by the login password.
 * Before each test a login is saved for a fresh username, and an album named 旅行 with password
 * 12345 is stored under it. Each successful path must leave only the new password 67890 able to
 * open that album. The SMS and login-password paths both start ResetAlbumPwd2Activity, which
 * secondStep drives to its end.
 */
package fit.moling.privatealbum

import android.app.Activity
import android.content.Intent
import android.os.Looper
import cn.smssdk.SMSSDK
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1Activity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PActivity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2Activity
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwdActivity
import galbedex.lib.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class ResetAlbumPasswordTest : AppTest() {
    /**
     * 137 plus eight zero-padded digits of nanoTime, so each run's album belongs to a user of its
     * own.
     */
    private val username = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    /**
     * A getter, not a stored value, so the holder is read only after storeAlbum has initialized
     * it.
     */
    private val albums get() = AlbumDataSourceHolder.getAlbumDataSource()!!

    @Before
    fun storeAlbum() {
        val app = RuntimeEnvironment.getApplication()
        AppUtils.saveLogin(username, "login-pass", null)
        AlbumDataSourceHolder.initialize(app, MyApplication.instance.appConfig().databaseName())
        val user = username
        runBlocking { albums.insertAlbum(Album().apply { id = user; username = user; name = "旅行"; password = "12345" }) }
    }

    private fun assertOnlyNewPasswordOpens() = runBlocking {
        // getAlbum looks an album up by user and password: the new password must find it and the
        // old one must not.
        assertNotNull(albums.getAlbum(username, "67890"))
        assertNull(albums.getAlbum(username, "12345"))
    }

    /** The second step, as the first step's launcher starts it; it must end with RESULT_OK. */
    private fun secondStep(started: Intent) {
        assertEquals(ResetAlbumPwd2Activity::class.java.name, started.component!!.className)
        val step2 = Robolectric.buildActivity(ResetAlbumPwd2Activity::class.java, started).setup().get()
        // Mismatched entries, 6789 against 67890, must be refused with a snackbar before anything
        // changes.
        step2.binding.passwordEdit.setText("6789")
        step2.binding.passwordAgainEdit.setText("67890")
        idleUntil { true }
        step2.binding.submitButton.performClick()
        assertEquals("两次密码输入不一致", nextSnackbarText(step2.window.decorView))
        step2.binding.passwordEdit.setText("67890")
        var calledOnMainThread = false
        // resetPassword is called directly once to check that its callback runs on the main
        // thread; the flag is read inside idleUntil, which runs the looper. The button's own
        // submit must then still finish the screen with RESULT_OK.
        step2.viewModel.resetPassword(step2.binding.coordinator) { calledOnMainThread = Looper.myLooper() == Looper.getMainLooper() }
        idleUntil { calledOnMainThread }
        step2.binding.submitButton.performClick()
        idleUntil { step2.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(step2).resultCode)
        assertOnlyNewPasswordOpens()
    }

    @Test
    fun byAlbumNameAfterAThirdPartySignIn() {
        // Stored before the screen is built, so it reads the third-party sign-in case at setup.
        MMKV.defaultMMKV().encode("app_info", """{"openPlatformApps":[{"platform":"QQ","appKey":"qq-key"}]}""")
        MMKV.defaultMMKV().encode("login_resp_data", """{"loginType":1}""")
        val activity = Robolectric.buildActivity(ResetAlbumPwdActivity::class.java).setup().get()
        activity.binding.tvSelectAlbum.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The album picker is a list AlertDialog; item 0 is the one stored album, and clicking it
        // fills the name field.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("旅行", dialog.listView.adapter.getItem(0))
        shadowOf(dialog).clickOnItem(0)
        idleUntil { activity.binding.etAlbumName.text.toString() == "旅行" }
        activity.binding.etPassword.setText("67890")
        activity.binding.etPasswordAgain.setText("67890")
        idleUntil { activity.binding.btnConfirm.isEnabled }
        activity.binding.btnConfirm.performClick()
        assertEquals("重置成功", nextSnackbarText(activity.window.decorView))
        assertTrue(activity.isFinishing)
        assertOnlyNewPasswordOpens()
    }

    @Test
    fun fifthUnknownAlbumNameLocksTheScreen() {
        val activity = Robolectric.buildActivity(ResetAlbumPwdActivity::class.java).setup().get()
        activity.binding.etPassword.setText("67890")
        activity.binding.etPasswordAgain.setText("67890")
        // Five different unknown names: the first four report an unknown album, and the fifth
        // reports that the screen is locked.
        repeat(5) { attempt ->
            activity.binding.etAlbumName.setText("无此相册$attempt")
            idleUntil { activity.binding.btnConfirm.isEnabled }
            activity.binding.btnConfirm.performClick()
            assertEquals(if (attempt < 4) "相册不存在，请确认相册名称" else "相册名输入错误次数过多，已限制操作", nextSnackbarText(activity.window.decorView))
        }
        // The reset button then shows a countdown whose minutes start with 0, and confirm stays
        // disabled.
        idleUntil { activity.binding.resetButton.text.startsWith("限制解除倒计时：0") }
        assertEquals(false, activity.binding.btnConfirm.isEnabled)
    }

    @Test
    fun afterAnSmsCodeOnlyTheSentCodeLeadsOn() {
        val activity = Robolectric.buildActivity(ResetAlbumPwd1Activity::class.java).setup().get()
        editTexts(activity.window.decorView).first().setText("旅行")
        // Waits for the idle label, because click finds the button by that exact text.
        idleUntil(3_000) { activity.viewModel.codeButtonText.value == "获取验证码" }
        click(activity.window.decorView, "获取验证码")
        assertEquals("验证码发送成功", nextSnackbarText(activity.window.decorView))
        // SMSSDK.sentCode gives the code recorded for country 86 and this user's number; the wrong
        // code is 1111 if the sent one is 0000 and 0000 otherwise, so it can never match.
        val sent = SMSSDK.sentCode("86", username)!!
        activity.binding.passwordEdit.setText(if (sent == "0000") "1111" else "0000")
        idleUntil { activity.binding.submitButton.isEnabled }
        activity.binding.submitButton.performClick()
        assertEquals("验证码错误", nextSnackbarText(activity.window.decorView))
        // peekNextStartedActivity leaves the queue as it is; null shows no second step started.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        activity.binding.passwordEdit.setText(sent)
        activity.binding.submitButton.performClick()
        // Verification may finish off the main thread, so the test waits for the start before
        // taking the intent.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        secondStep(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun afterTheLoginPassword() {
        val activity = Robolectric.buildActivity(ResetAlbumPwd1PActivity::class.java).setup().get()
        // The screen's edit texts in layout order: the album name first, then the login password.
        val (name, password) = editTexts(activity.window.decorView)
        name.setText("旅行")
        password.setText("wrong")
        idleUntil { activity.binding.nextButton.isEnabled }
        activity.binding.nextButton.performClick()
        assertEquals("登录密码错误", nextSnackbarText(activity.window.decorView))
        password.setText("login-pass")
        // With the right login password but an unknown name, the album check must fail on its own.
        name.setText("无此相册")
        activity.binding.nextButton.performClick()
        assertEquals("相册不存在，请确认相册名称", nextSnackbarText(activity.window.decorView))
        name.setText("旅行")
        activity.binding.nextButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        secondStep(shadowOf(activity).nextStartedActivity)
    }
}
