/*
 * Robolectric tests of the entrance and album-creation flow for a stored login. The first
 * entrance, with no album, shows the creation pager. fillSteps enters name and password on step
 * one and the confirmation on step two, after which the album is in the data source; later
 * entrances ask for a password instead. The tests also cover the lockout after five wrong
 * passwords and how it carries over to new activities, refusal of an album that repeats a name or
 * password, two-way binding on step one, and CryptoUtil encryption tied to the username.
 */
package fit.moling.privatealbum

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import fit.moling.privatealbum.crypto.CryptoUtil
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.CreateAblumStep1FragmentBinding
import fit.moling.privatealbum.ui.create.CreateAlbumActivity
import fit.moling.privatealbum.ui.create.CreateAlbumStep1Fragment
import fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel
import fit.moling.privatealbum.ui.create.CreateAlbumStep2Fragment
import fit.moling.privatealbum.ui.create.CreateAlbumSuccessActivity
import fit.moling.privatealbum.ui.entrance.EntranceActivity
import fit.moling.privatealbum.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumEntranceTest : AppTest() {

    private fun entrance(): EntranceActivity {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        // Waits for the view model's ready flag, so the pager and password views already reflect
        // whether the user has an album.
        idleUntil { activity.viewModel.ready.value == true }
        return activity
    }

    /** Fills in both steps of creating an album in the host's view pager. */
    private fun fillSteps(host: FragmentActivity, name: String, password: String) {
        val fragments = host.supportFragmentManager.fragments
        val step1 = fragments.filterIsInstance<CreateAlbumStep1Fragment>().single().requireView()
        // The first EditText on step one is the name, the second the password.
        val (nameInput, passwordInput) = editTexts(step1)
        nameInput.setText(name)
        passwordInput.setText(password)
        click(step1, "下一步")
        val step2 = fragments.filterIsInstance<CreateAlbumStep2Fragment>().single().requireView()
        // Step two has exactly one field, which gets the same password as confirmation.
        editTexts(step2).single().setText(password)
        click(step2, "创建相册")
    }

    /** Creates the user's first album through the entrance, as in the first test. */
    private fun createFirstAlbum(name: String, password: String) {
        val activity = entrance()
        fillSteps(activity, name, password)
        // nextStartedActivity also consumes the intent; any started activity counts as creation
        // being done.
        idleUntil { shadowOf(activity).nextStartedActivity != null }
    }

    private fun albums(username: String) = runBlocking { AlbumDataSourceHolder.getAlbumDataSource()!!.getAlbumNames(username) }

    private fun enter(activity: EntranceActivity, password: String) {
        activity.binding.passwordInput.setText(password)
        // Clicks only once the button is enabled, since it stays disabled while input is refused.
        idleUntil { activity.binding.btnEnter.isEnabled }
        activity.binding.btnEnter.performClick()
    }

    @Test
    fun firstAlbumIsCreatedThroughTheEntranceAndItsPasswordOpensIt() {
        storeLogin("entrance-user")
        val first = entrance()
        assertEquals(View.VISIBLE, first.binding.viewPager.visibility)
        fillSteps(first, "旅行", "12345")
        // peek leaves the intent queued, so the next line can read and consume it.
        idleUntil { shadowOf(first).peekNextStartedActivity() != null }
        assertEquals(CreateAlbumSuccessActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertEquals(listOf("旅行"), albums("entrance-user"))

        val second = entrance()
        // With an album stored, the pager is hidden and the password entry is used instead.
        assertEquals(View.GONE, second.binding.viewPager.visibility)
        enter(second, "54321")
        assertEquals("密码错误", nextSnackbarText(second.window.decorView))
        enter(second, "12345")
        idleUntil { shadowOf(second).peekNextStartedActivity() != null }
        val opened = shadowOf(second).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The opened screen receives the matching album as the Parcelable extra named album.
        assertEquals("旅行", opened.getParcelableExtra<Album>("album")!!.name)
    }

    @Test
    fun fifthWrongPasswordLocksInputAcrossRecreation() {
        storeLogin("locked-user")
        createFirstAlbum("家人", "12345")
        val activity = entrance()
        // Attempts 0 to 4 enter 00000 through 00004. The first four get the wrong-password message
        // and the fifth gets the lockout message.
        repeat(5) { attempt ->
            enter(activity, "0000$attempt")
            val message = nextSnackbarText(activity.window.decorView)
            assertEquals(if (attempt < 4) "密码错误" else "密码输入错误次数过多，已限制操作", message)
        }
        assertFalse(activity.viewModel.inputEnabled.value!!)
        idleUntil { activity.binding.tvTitle.text.startsWith("限制解除倒计时：0") }
        assertFalse(activity.binding.btnEnter.isEnabled)

        // A fresh activity is still locked, so the lock is held outside the activity instance.
        val again = entrance()
        idleUntil { again.binding.tvTitle.text.startsWith("限制解除倒计时：0") }
        again.binding.passwordInput.setText("12345")
        // The condition is always true, so this only lets queued work run before the check.
        idleUntil { true }
        // Even the right password leaves the button disabled during the lock.
        assertFalse(again.binding.btnEnter.isEnabled)
    }

    @Test
    fun stepOneBindsTheNameToItsNameFieldAndThePasswordToItsPasswordField() {
        storeLogin("step-user")
        val host = Robolectric.buildActivity(CreateAlbumActivity::class.java).setup().get()
        val model = ViewModelProvider(host).get(CreateAlbumStep1ViewModel::class.java)
        model.name.value = "旅行"
        model.password.value = "12345"
        val binding = CreateAblumStep1FragmentBinding.inflate(host.layoutInflater)
        binding.lifecycleOwner = host
        binding.viewModel = model
        // Pushes the model values into the views; the later setText checks the reverse direction
        // and shows the password left untouched.
        binding.executePendingBindings()
        assertEquals("旅行", binding.nameInput.text.toString())
        binding.nameInput.setText("家人")
        assertEquals("家人" to "12345", model.name.value to model.password.value)
    }

    @Test
    fun secondAlbumWithAUsedNameOrPasswordIsRefused() {
        storeLogin("twice-user")
        createFirstAlbum("工作", "12345")
        // First a used name with a new password, then a new name with the used password. Both are
        // refused with a message, start nothing, and leave only the first album.
        for ((name, password) in listOf("工作" to "67890", "生活" to "12345")) {
            val activity = Robolectric.buildActivity(CreateAlbumActivity::class.java).setup().get()
            fillSteps(activity, name, password)
            val step1 = activity.supportFragmentManager.fragments.filterIsInstance<CreateAlbumStep1Fragment>().single().requireView()
            idleUntil { texts(step1).contains("已有相同名称或密码的相册") }
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
        assertEquals(listOf("工作"), albums("twice-user"))
    }

    @Test
    fun encryptionRoundTripsOnlyForTheSameUser() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // 1000 bytes counting 0 to 255 and wrapping, since toByte keeps the low eight bits: index
        // 256 becomes 0.
        val plain = File(dir, "plain.bin").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        val encrypted = File(dir, "enc.bin")
        assertTrue(CryptoUtil.encrypt("alice", plain.path, encrypted.path))
        assertFalse(encrypted.readBytes().contentEquals(plain.readBytes()))
        assertTrue(CryptoUtil.decrypt("alice", encrypted.path, File(dir, "out.bin").path))
        assertArrayEquals(plain.readBytes(), File(dir, "out.bin").readBytes())
        // Decrypting under another username fails and writes no output file.
        assertFalse(CryptoUtil.decrypt("bob", encrypted.path, File(dir, "bob.bin").path))
        assertFalse(File(dir, "bob.bin").exists())
    }
}
