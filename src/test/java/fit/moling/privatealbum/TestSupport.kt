/*
 * Shared helpers for the Robolectric tests: looper idling with a real-time deadline, and searches
 * of the view tree for texts, edit texts and click targets. They also read snackbars and reset
 * process-wide static state. Each helper that acts on the UI idles the main looper afterwards, so
 * a test can assert right after it. nextSnackbarText remembers the snackbar views it has returned,
 * so repeated calls each wait for a new one.
 */
package fit.moling.privatealbum

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds (work on other threads posts back to it); its
 * clock moves on with the real one, so delayed work such as a snackbar's end runs too.
 */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the looper clock on by 10 ms and runs what became due; with the sleep
        // below, the clock keeps close to real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (condition()) return
        // The condition is tested before the deadline, so one that already holds returns even with
        // a zero timeout; otherwise check throws IllegalStateException.
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

private fun resetStatic(className: String, field: String, value: Any?) {
    // Sets a static field through reflection, passing null as the receiver; it throws if the class
    // or field does not exist.
    Class.forName(className).getDeclaredField(field).apply { isAccessible = true }.set(null, value)
}

/**
 * Material's snackbar manager is one for the process: a new one shows the next snackbar at once,
 * without waiting for the earlier one (perhaps of an earlier test's window) to leave.
 */
fun forgetEarlierSnackbars() = resetStatic("com.google.android.material.snackbar.SnackbarManager", "snackbarManager", null)

/**
 * Each test starts as a fresh process would, though Robolectric keeps static state between tests:
 * no snackbar pending, and FileProvider's paths read anew (they hold the earlier test's folders).
 */
abstract class AppTest {
    @org.junit.Before
    fun freshProcessState() {
        forgetEarlierSnackbars()
        // A new empty map, so FileProvider reads its paths again.
        resetStatic("androidx.core.content.FileProvider", "sCache", HashMap<String, Any>())
    }
}

/** Stores a login as the login screens do. */
fun storeLogin(username: String) {
    MMKV.defaultMMKV().encode("username", username)
    MMKV.defaultMMKV().encode("auto_login", true)
}

/**
 * Depth-first, parent before children, starting with the root itself.
 */
private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts shown under the view. */
fun texts(view: View): List<String> = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

fun editTexts(view: View): List<EditText> = views(view).filterIsInstance<EditText>()

/** Clicks the shown view with this text, as a tap on it does: the view or the parent that handles it. */
fun click(root: View, text: String) {
    // single throws if no shown text view, or more than one, has exactly this text.
    var view = views(root).single { it is TextView && it.isShown && it.text.toString() == text }
    // Climbs to the nearest ancestor with a click listener, such as a row around a label, and
    // stops at the root, whose parent is not a View.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
    idleUntil { true }
}

/**
 * Weak keys let the snackbar views of finished screens be collected.
 */
private val seenSnackbars = java.util.WeakHashMap<View, Unit>()

/** Waits for a snackbar under the view that was not shown before, and returns its text. */
fun nextSnackbarText(root: View): String {
    var text: String? = null
    idleUntil(20_000) {
        views(root).filterIsInstance<com.google.android.material.snackbar.Snackbar.SnackbarLayout>()
            .firstOrNull { seenSnackbars.put(it, Unit) == null }?.let { text = texts(it).first() }
        text != null
    }
    // Resetting the manager lets the next snackbar show at once instead of waiting for this one to
    // leave.
    forgetEarlierSnackbars()
    return text!!
}

/** The text of the latest snackbar shown under the view, if any. */
fun snackbarText(root: View): String? =
    views(root).lastOrNull { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout }?.let { texts(it).firstOrNull() }
