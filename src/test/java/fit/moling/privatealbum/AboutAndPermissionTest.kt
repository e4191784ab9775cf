package fit.moling.privatealbum

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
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
class AboutAndPermissionTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aboutShowsNameAndVersionAndHidesTheEmailRowWithoutEmail() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("关于我们", "私密相册", "1.0")))
        assertEquals(View.GONE, activity.binding.roundTextView.visibility)
    }

    @Test
    fun aboutCopiesTheEmailWithASnackbar() {
        MMKV.defaultMMKV().encode("app_info", """{"contact":{"email":"help@example.com"}}""")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        assertTrue(texts(activity.window.decorView).contains("help@example.com"))
        activity.binding.roundTextView.performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("help@example.com", clipboard.primaryClip!!.getItemAt(0).text)
        val snackbar = activity.binding.coordinator.getChildAt(0) as Snackbar.SnackbarLayout
        assertTrue(texts(snackbar).contains("联系邮箱已复制到剪贴板"))
    }

    @Test
    fun permissionListShowsEachItemWithItsState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(PermissionMgrActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<android.view.ViewGroup>(R.id.container)
        val rows = texts(list)
        assertEquals(listOf("存储权限", "用于数据、照片的存储", "去设置", "手机信息", "获取设备识别码，用于用户统计", "已授权"), rows)
    }
}
