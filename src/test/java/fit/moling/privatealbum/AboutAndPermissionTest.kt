/*
 * Robolectric tests of the about and permission screens. Each builds the activity through setup,
 * drains the main looper so posted work lands, then compares the texts the view tree shows. Stored
 * app info and granted permissions are set before the activity starts, since the screens read them
 * while being created.
 */
package fit.moling.privatealbum

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.ui.mine.AboutActivity
import fit.moling.privatealbum.ui.mine.PermissionMgrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAndPermissionTest : AppTest() {


    @Test
    fun aboutShowsNameAndVersionAndHidesTheEmailRowWithoutEmail() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("关于我们", "私密相册", "1.0")))
        // With no app info stored there is no email, so its row stays hidden.
        assertEquals(View.GONE, activity.binding.roundTextView.visibility)
    }

    @Test
    fun aboutCopiesTheEmailWithASnackbar() {
        // Written under the same key that AppUtils.saveAppInfo uses, before the activity is built.
        MMKV.defaultMMKV().encode("app_info", """{"contact":{"email":"help@example.com"}}""")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).contains("help@example.com"))
        activity.binding.roundTextView.performClick()
        // The looper is drained again so work queued by the click has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("help@example.com", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("联系邮箱已复制到剪贴板", snackbarText(activity.binding.coordinator))
    }

    @Test
    fun permissionListShowsEachItemWithItsState() {
        // Only the phone-state permission is granted, so storage shows its go-to-settings action
        // and phone info shows as granted. Each row contributes its title, description and state,
        // in that order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(PermissionMgrActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<android.view.ViewGroup>(R.id.container)
        val rows = texts(list)
        assertEquals(listOf("存储权限", "用于数据、照片的存储", "去设置", "手机信息", "获取设备识别码，用于用户统计", "已授权"), rows)
    }
}
