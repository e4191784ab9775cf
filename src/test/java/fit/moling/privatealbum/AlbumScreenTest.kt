package fit.moling.privatealbum

import android.content.Intent
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.ui.main.FileNameCodec
import fit.moling.privatealbum.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val username = "album-user-" + System.nanoTime()

    @Before
    fun openAlbum() {
        storeLogin(username)
        AlbumDataSourceHolder.initialize(app, MyApplication.instance.appConfig().databaseName())
        val user = username
        val album = Album().apply { id = user; username = user; name = "相册"; password = "12345" }
        runBlocking { AlbumDataSourceHolder.getAlbumDataSource()!!.insertAlbum(album) }
        val intent = Intent(app, MainActivity::class.java).putExtra("album", album)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.viewModel.loading.value == false }
    }

    private fun picture(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 7).toByte() }) }

    /** Imports as the picture picker's result does. */
    private fun import(vararg pictures: File): String {
        activity.viewModel.importSelected(activity.binding.coordinator, pictures.map { LocalMedia().apply { realPath = it.path } }) {}
        return nextSnackbarText(activity.window.decorView)
    }

    private fun grid() = activity.viewModel.images.value!!

    private fun select(vararg positions: Int) {
        click(activity.window.decorView, "选择")
        positions.forEach { activity.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        idleUntil { true }
    }

    @Test
    fun importEncryptsPicturesAndSkipsDuplicates() {
        val pictures = arrayOf(picture("a.jpg", 300), picture("b.png", 100))
        assertEquals("成功导入2张图片", import(*pictures))
        idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 2 }
        // each cell shows its picture, decrypted for display
        idleUntil { activity.binding.recyclerView.childCount == 2 }
        val cells = (0 until 2).map { activity.binding.recyclerView.getChildAt(it).findViewById<android.widget.ImageView>(R.id.iv) }
        idleUntil { cells.all { it.drawable != null } }
        grid().forEach { item ->
            val stored = File(FileNameCodec.path(item.image))
            assertFalse(stored.readBytes().contentEquals(File(item.image.originPath).readBytes()))
        }
        assertEquals("未导入任何图片，请查看图片是否已存在", import(pictures[0]))
        assertEquals(2, grid().size)
    }

    @Test
    fun exportShareAndDeleteWorkOnTheSelection() {
        val original = picture("c.jpg", 200)
        import(original)
        idleUntil { grid().size == 1 }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is fit.moling.privatealbum.ui.main.ViewImageDialog)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        val privateDir = MyApplication.instance.appConfig().privateDir()
        activity.binding.expand.performClick()
        repeat(2) {
            select(0)
            click(activity.window.decorView, "导出")
            assertTrue(nextSnackbarText(activity.window.decorView).startsWith("已导出到"))
            click(activity.window.decorView, "退出选择")
        }
        assertArrayEquals(original.readBytes(), File(privateDir, "c.jpg").readBytes())
        assertArrayEquals(original.readBytes(), File(privateDir, "c_1.jpg").readBytes())

        select(0)
        activity.binding.shareFirst.performClick()
        var shared: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/c.jpg"))

        val stored = File(FileNameCodec.path(grid()[0].image))
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.binding.shareSecond.performClick()
        idleUntil { grid().isEmpty() }
        assertFalse(stored.exists())
        assertEquals(0, runBlocking { AlbumDataSourceHolder.getImageDataSource()!!.getCount(username) })
    }

    @Test
    fun selectAllInvertAndSortBySize() {
        import(picture("big.jpg", 900), picture("small.jpg", 100), picture("mid.jpg", 500))
        idleUntil { grid().size == 3 }
        select()
        click(activity.window.decorView, "全选")
        assertTrue(grid().all { it.selected })
        click(activity.window.decorView, "反选")
        assertTrue(grid().none { it.selected })

        activity.binding.expand.performClick()
        click(activity.window.decorView, "排序")
        click(shadowOf(app).latestPopupWindow.contentView, "按大小从小到大")
        idleUntil { grid().map { it.image.originPath.substringAfterLast('/') } == listOf("small.jpg", "mid.jpg", "big.jpg") }
    }
}
