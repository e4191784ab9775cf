/*
 * Checks the splash screen's consent dialog, where the app goes after it, and two requests through
 * the HTTP layer. The splash is built fresh in each test, and the consent dialog is read by view
 * id. Its buttons are pressed through the local click(id), which idles the main looper afterwards.
 * Agreement is kept in MMKV under policy_agreed and in MKMP.policyAgreed. A stored login leads the
 * splash to the album entrance, and after a logout it leads to the login screen again.
 */
package fit.moling.privatealbum

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.github.jalvovia.Http
import com.github.jalvovia.RequestConfig
import com.github.pelrivio.login.LoginManager
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.ui.entrance.EntranceActivity
import fit.moling.privatealbum.ui.login.LoginPasswordActivity
import fit.moling.privatealbum.ui.splash.SplashActivity
import fit.moling.privatealbum.ui.web.WebPageActivity
import galbedex.lib.MKMP
import galbedex.lib.entity.Goods
import galbedex.lib.net.callback.RespDataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun start(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Clicks a view by id in the latest dialog, unlike the TestSupport click, which matches shown
     * text.
     */
    private fun click(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartAsksConsentAndDisagreeEndsTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        assertTrue(content, content.startsWith("感谢您选择私密相册") && content.contains("《隐私政策》"))
        // Back must not dismiss the consent dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        click(R.id.tvNegative)
        assertTrue(activity.isFinishing)
        // Disagree finishes the splash and stores no agreement; decodeBool reads false when the
        // key is absent.
        assertFalse(MMKV.defaultMMKV().decodeBool("policy_agreed"))
    }

    @Test
    fun agreeIsRememberedAndTheNextStartAsksNothing() {
        val activity = start()
        click(R.id.tvPositive)
        assertTrue(activity.isFinishing)
        assertEquals(LoginPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(MKMP.policyAgreed)
        assertTrue(MMKV.defaultMMKV().decodeBool("policy_agreed"))

        // ShadowDialog.reset clears the dialog record, so a null latest dialog proves the second
        // start showed none and finished at once.
        ShadowDialog.reset()
        assertTrue(start().isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun startWithAStoredLoginGoesToTheAlbumEntrance() {
        // Agreement is stored first so the splash shows no dialog and only the login decides the
        // next screen.
        MMKV.defaultMMKV().encode("policy_agreed", true)
        storeLogin("13800000000")
        val activity = start()
        assertEquals(EntranceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun startAfterALogoutAsksForTheLoginAgain() {
        MMKV.defaultMMKV().encode("policy_agreed", true)
        storeLogin("13800000000")
        LoginManager.logout()
        val activity = start()
        assertEquals(LoginPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun policyLinkOpensTheWebPageScreen() {
        val activity = start()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text as android.text.Spanned
        val spans = content.getSpans(0, content.length, android.text.style.ClickableSpan::class.java)
        // Finds the one clickable span that covers exactly the policy title and calls it as a tap
        // would.
        spans.single { content.substring(content.getSpanStart(it), content.getSpanEnd(it)) == "《隐私政策》" }.onClick(activity.window.decorView)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, next.component!!.className)
        assertEquals("隐私政策", next.getStringExtra("title"))
    }

    @Test
    fun requestThroughTheSdkEndsInItsFailureBranch() {
        var result: Pair<Boolean, String>? = null
        MKMP.api().getGoodsList(object : RespDataCallback<List<Goods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Goods>?) {
                result = success to msg
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // The callback may arrive from another thread, so the loop idles the main looper and
        // sleeps until a result or ten seconds pass; result!! below throws if none came.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(result!!.first)
        assertTrue(result!!.second, result!!.second.isNotEmpty())
    }

    @Test
    fun postSendsFieldsBesideABodyAndLeavesASharedConfigAsItWas() {
        okhttp3.mockwebserver.MockWebServer().use { server ->
            repeat(2) { server.enqueue(okhttp3.mockwebserver.MockResponse().setBody("ok")) }
            server.start(java.net.InetAddress.getLoopbackAddress(), 0)
            val url = server.url("/list").toString()
            // One config shared by both requests, carrying a single header.
            val config = RequestConfig().apply { headers = hashMapOf("X-App" to "album") }
            Http.newGenericRequest<okhttp3.ResponseBody>().setUrl(url).setConfig(config).setJsonBody("{}").execute()
            val handle = Http.newGenericRequest<okhttp3.ResponseBody>().setUrl(url).setConfig(config)
                .setFields(mapOf("page" to 2)).setTextBody("hello").execute()
            assertNull(handle.error)
            assertEquals("application/json;charset=utf-8", server.takeRequest().getHeader("Content-Type"))
            val second = server.takeRequest()
            assertEquals("/list?page=2", second.path)
            assertEquals("hello", second.body.readUtf8())
            assertEquals("text/plain;charset=utf-8", second.getHeader("Content-Type"))
            // The shared config's headers must be unchanged after both requests, so building a
            // request does not write into them.
            assertEquals(mapOf("X-App" to "album"), config.headers)
        }
    }
}
