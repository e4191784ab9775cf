/*
 * Robolectric tests of the album screen. Before each test a fresh user and an album with password
 * 12345 are stored, and MainActivity is opened with the album as its extra and left to finish
 * loading. Pictures are cache files of chosen sizes, imported either straight through the view
 * model or through the picker that the 导入 button starts. The tests then check encryption at rest,
 * duplicate skipping, selection marks, export file naming, share, delete, select all and invert.
 * They also check sorting by size, which must be saved without undoing a password changed in the
 * meantime.
 */
package fit.moling.privatealbum

import android.content.Intent
import android.net.Uri
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.ui.main.FileNameCodec
import fit.moling.privatealbum.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * The nanoTime suffix gives each test its own user, so albums and images from other tests in
     * the same database do not show up.
     */
    private val username = "album-user-" + System.nanoTime()

    @Before
    fun openAlbum() {
        storeLogin(username)
        // as on a device, the public Pictures folder lies in the shared storage's root
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        // The data source must be set up on the app's database before the album can be inserted.
        AlbumDataSourceHolder.initialize(app, MyApplication.instance.appConfig().databaseName())
        val user = username
        // The id equals the username, which later lookups through findAlbumById(username,
        // username) rely on.
        val album = Album().apply { id = user; username = user; name = "相册"; password = "12345" }
        runBlocking { AlbumDataSourceHolder.getAlbumDataSource()!!.insertAlbum(album) }
        val intent = Intent(app, MainActivity::class.java).putExtra("album", album)
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = screen.get()
        // Waits for loading to finish so the grid holds what the database has.
        idleUntil { activity.viewModel.loading.value == false }
    }

    /**
     * Each byte is its index times 7, modulo 256. The size sets the file length, which the size
     * sort uses.
     */
    private fun picture(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 7).toByte() }) }

    /** Imports as the picture picker's result does. */
    private fun import(vararg pictures: File): String {
        // The completion lambda is empty; the result is the snackbar text that the import posts.
        activity.viewModel.importSelected(activity.binding.coordinator, pictures.map { LocalMedia().apply { realPath = it.path } }) {}
        return nextSnackbarText(activity.window.decorView)
    }

    /** Imports through the tap on 导入: the picker starts, and hands its result to the listener the screen gave it. */
    private fun importThroughThePicker(vararg pictures: File): String {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the picker ignores a tap within 600 ms of the last
        click(activity.window.decorView, "导入")
        // Checks that some activity resolves the intent the tap started, without running it.
        assertNotNull(app.packageManager.resolveActivity(shadowOf(activity).nextStartedActivity, 0))
        // Hands the picked files to the listener the screen registered, as the picker does when it
        // finishes.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(pictures.map { LocalMedia().apply { realPath = it.path } }))
        return nextSnackbarText(activity.window.decorView)
    }

    private fun grid() = activity.viewModel.images.value!!

    /** The grid's cell at the position, once laid out. */
    private fun cell(position: Int): android.view.View {
        idleUntil { activity.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun checkMarkResIds() = grid().indices.map {
        // Child 1 of each cell is the check mark; the resource id of its drawable tells checked
        // from unchecked.
        shadowOf(((cell(it) as android.view.ViewGroup).getChildAt(1) as android.widget.ImageView).drawable).createdFromResId
    }

    private fun select(vararg positions: Int) {
        click(activity.window.decorView, "选择")
        // With no positions given, this only enters selection mode.
        positions.forEach { cell(it).performClick() }
        idleUntil { true }
    }

    @Test
    fun importEncryptsPicturesAndSkipsDuplicates() {
        val pictures = arrayOf(picture("a.jpg", 300), picture("b.png", 100))
        assertEquals("成功导入2张图片", importThroughThePicker(*pictures))
        idleUntil { activity.binding.recyclerView.adapter!!.itemCount == 2 }
        // each cell shows its picture, decrypted for display
        idleUntil { activity.binding.recyclerView.childCount == 2 }
        val cells = (0 until 2).map { activity.binding.recyclerView.getChildAt(it).findViewById<android.widget.ImageView>(R.id.iv) }
        idleUntil { cells.all { it.drawable != null } }
        grid().forEach { item ->
            val stored = File(FileNameCodec.path(item.image))
            // The file kept for each picture differs from its source bytes, so it is stored
            // encrypted.
            assertFalse(stored.readBytes().contentEquals(File(item.image.originPath).readBytes()))
        }
        // Importing an already imported picture adds nothing and leaves two cells.
        assertEquals("未导入任何图片，请查看图片是否已存在", import(pictures[0]))
        assertEquals(2, grid().size)
    }

    @Test
    fun exportShareAndDeleteWorkOnTheSelection() {
        val original = picture("c.jpg", 200)
        val other = picture("d.jpg", 300)
        import(original, other)
        idleUntil { grid().size == 2 }
        // Outside selection mode, a tap opens the picture in ViewImageDialog.
        cell(0).performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is fit.moling.privatealbum.ui.main.ViewImageDialog)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        val privateDir = MyApplication.instance.appConfig().privateDir()
        activity.binding.expand.performClick()
        // Exports the same two pictures twice. The second round finds the names taken and writes
        // c_1.jpg and d_1.jpg beside the first copies. Each export also clears the selection.
        repeat(2) {
            select(0, 1)
            assertTrue(texts(activity.window.decorView).contains("已选2张"))
            assertEquals(listOf(R.drawable.ic_img_checked, R.drawable.ic_img_checked), checkMarkResIds())
            click(activity.window.decorView, "导出")
            assertEquals("已导出到/手机存储/Pictures/私密相册", nextSnackbarText(activity.window.decorView))
            assertTrue(texts(activity.window.decorView).contains("已选0张"))
            assertEquals(listOf(R.drawable.ic_img_uncheck, R.drawable.ic_img_uncheck), checkMarkResIds())
            click(activity.window.decorView, "退出选择")
        }
        assertArrayEquals(original.readBytes(), File(privateDir, "c.jpg").readBytes())
        assertArrayEquals(original.readBytes(), File(privateDir, "c_1.jpg").readBytes())
        assertArrayEquals(other.readBytes(), File(privateDir, "d_1.jpg").readBytes())
        // no decrypted copy of a shown picture is left in the cache
        assertTrue(app.cacheDir.walk().none { it.isFile && (it.readBytes().contentEquals(original.readBytes()) && it != original) })

        // Name of the first picture's source file, which the shared URI must end with.
        val first = grid()[0].image.originPath.substringAfterLast('/')
        select(0)
        activity.binding.shareFirst.performClick()
        var shared: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        // The started intent is a chooser that wraps the ACTION_SEND intent as its EXTRA_INTENT.
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/$first"))
        idleUntil { texts(activity.window.decorView).contains("已选0张") }

        val stored = File(FileNameCodec.path(grid()[0].image))
        // Still in selection mode, this tap selects the picture, and shareSecond then removes it,
        // so both its encrypted file and its row are gone.
        cell(0).performClick()
        activity.binding.shareSecond.performClick()
        idleUntil { grid().size == 1 }
        assertFalse(stored.exists())
        assertEquals(1, runBlocking { AlbumDataSourceHolder.getImageDataSource()!!.getCount(username) })
    }

    @Test
    fun selectAllInvertAndSortBySize() {
        import(picture("big.jpg", 900), picture("small.jpg", 100), picture("mid.jpg", 500))
        idleUntil { grid().size == 3 }
        // Enters selection mode without selecting a cell.
        select()
        click(activity.window.decorView, "全选")
        assertTrue(grid().all { it.selected })
        click(activity.window.decorView, "反选")
        assertTrue(grid().none { it.selected })

        // the album's password is changed meanwhile (mine -> 修改相册密码), and the screen comes back
        val albums = AlbumDataSourceHolder.getAlbumDataSource()!!
        runBlocking { albums.updateAlbum(albums.findAlbumById(username, username)!!.apply { password = "67890" }) }
        // Pausing and resuming lets the screen pick up the album with its new password.
        screen.pause().resume()
        idleUntil { true }

        activity.binding.expand.performClick()
        click(activity.window.decorView, "排序")
        click(shadowOf(app).latestPopupWindow.contentView, "按大小从小到大")
        idleUntil { grid().map { it.image.originPath.substringAfterLast('/') } == listOf("small.jpg", "mid.jpg", "big.jpg") }
        idleUntil { runBlocking { albums.findAlbumById(username, username)!!.sortAsc } }
        // Saving the sort order kept the new password: the album is found by 67890 and no longer
        // by 12345.
        assertNotNull(runBlocking { albums.getAlbum(username, "67890") })
        assertNull(runBlocking { albums.getAlbum(username, "12345") })
    }
}
