/*
 * Drives the login, registration and password-reset screens under Robolectric and checks what each
 * shows and whether a request starts. Each test builds an activity, types into its bound inputs
 * and clicks by button or by visible text. It then reads the next unseen snackbar or the latest
 * toast through the TestSupport helpers. AppTest clears process-wide snackbar state before each
 * test, so a snackbar left by an earlier screen is not read as this one's. Loading flags are
 * compared against true, so a flag that was never set (null) passes as well as false.
 */
package fit.moling.privatealbum

import android.Manifest
import android.widget.Toast
import fit.moling.privatealbum.ui.login.LoginActivity
import fit.moling.privatealbum.ui.login.LoginPasswordActivity
import fit.moling.privatealbum.ui.login.PhoneLoginActivity
import fit.moling.privatealbum.ui.login.RegisterActivity
import fit.moling.privatealbum.ui.login.ResetPasswordActivity
import galbedex.lib.entity.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /**
     * Grants storage write permission on the shadow application before setup, so the password
     * screen is built as if the user had already allowed it; every password-login test goes
     * through here.
     */
    private fun passwordLogin(): LoginPasswordActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(LoginPasswordActivity::class.java).setup().get()
    }

    @Test
    fun invalidPhoneIsRefusedOnEachScreenWithoutARequest() {
        val code = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // idleUntil { true } runs the main looper once for about 10 ms, letting posted setup work
        // finish before typing.
        idleUntil { true }
        // Five digits is too short for a phone number, so the code button must refuse it before
        // any SMS request and smsLoading stays unset or false.
        code.binding.phoneInput.setText("12345")
        click(code.window.decorView, "获取验证码")
        assertEquals("手机号格式错误", nextSnackbarText(code.window.decorView))
        assertNotEquals(true, code.viewModel.smsLoading.value)

        val password = passwordLogin()
        // On this screen confirmInput holds the phone number; seven digits must fail the same
        // format check before loading starts.
        password.binding.confirmInput.setText("2345678")
        password.binding.passwordInput.setText("secret")
        password.binding.loginButton.performClick()
        assertEquals("手机号格式错误", nextSnackbarText(password.window.decorView))
        assertNotEquals(true, password.viewModel.loading.value)

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Ten digits, one short of the eleven used for valid numbers throughout these tests.
        register.binding.phoneEdit.setText("1380013800")
        register.binding.passwordEdit.setText("12345678")
        // The register button is enabled through bindings only after the text changes reach the
        // view model, so the test waits for it instead of clicking at once.
        idleUntil { register.binding.registerButton.isEnabled }
        register.binding.registerButton.performClick()
        assertEquals("手机号格式错误", nextSnackbarText(register.window.decorView))
        assertNotEquals(true, register.viewModel.registering.value)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // Eleven digits but starting with 2, so the check is about more than length.
        reset.binding.phoneEdit.setText("23800138000")
        // Waits until the code button shows its idle label, because click finds the button by that
        // exact text and a running countdown would replace it.
        idleUntil(3_000) { reset.viewModel.codeButtonText.value == "获取验证码" }
        click(reset.window.decorView, "获取验证码")
        assertEquals("手机号格式错误", nextSnackbarText(reset.window.decorView))
        assertNotEquals(true, reset.viewModel.sendingSms.value)

        val account = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        account.binding.etPassword.setText("secret")
        account.binding.etPhone.setText("1380013800")
        idleUntil { true }
        // With a ten-digit phone the button stays disabled; it enables only once the phone has
        // eleven digits and a password is present, and disables again when the password is
        // cleared.
        assertFalse(account.binding.btnLogin.isEnabled)
        account.binding.etPhone.setText("13800138000")
        idleUntil { account.binding.btnLogin.isEnabled }
        account.binding.etPassword.setText("")
        idleUntil { !account.binding.btnLogin.isEnabled }
        // The button is disabled with an empty password, so login() is called on the view model
        // directly to reach its own empty-password toast.
        account.viewModel.login()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoWayBoundFieldsAndTheSmsCountdown() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Typing reaches the view model at once, but a value set on the view model reaches the
        // input only after the looper runs, hence the idleUntil below.
        activity.binding.phoneInput.setText("13800138000")
        assertEquals("13800138000", activity.viewModel.phone.value)
        activity.viewModel.code.value = "1234"
        idleUntil { activity.binding.codeInput.text.toString() == "1234" }

        idleUntil(3_000) { activity.viewModel.codeButtonText.value == "获取验证码" }
        click(activity.window.decorView, "获取验证码")
        assertEquals("验证码发送成功", nextSnackbarText(activity.window.decorView))
        // After a successful send the label becomes the seconds left, 60 and then 59 about a
        // second later; idleUntil moves the looper clock with real time so the tick arrives.
        idleUntil(3_000) { activity.viewModel.codeButtonText.value == "60" }
        idleUntil(3_000) { activity.viewModel.codeButtonText.value == "59" }
        assertTrue(texts(activity.window.decorView).contains("59"))
    }

    @Test
    fun fivePasswordErrorsLockTheLoginLocally() {
        val activity = passwordLogin()
        activity.binding.confirmInput.setText("13800138000")
        activity.binding.passwordInput.setText("wrong")
        // The view model's error event is set directly, without requests: each of the first four
        // errors shows a snackbar, and the fifth opens the lock dialog.
        repeat(4) {
            activity.viewModel.errorMessage.value = Event("密码错误")
            assertEquals("密码错误", nextSnackbarText(activity.window.decorView))
        }
        activity.viewModel.errorMessage.value = Event("密码错误")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("密码输入错误次数过多，限制登录中，请5分钟后重试"))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "知道了")

        activity.binding.loginButton.performClick()
        // The lock lasts five minutes, so a click right after it shows 04 or 05 minutes left and
        // starts no login.
        assertTrue(nextSnackbarText(activity.window.decorView).matches(Regex("限制登录中，0[45]分\\d\\d秒后解除")))
        assertNotEquals(true, activity.viewModel.loading.value)
    }

    @Test
    fun loginRequestEndsInTheScreensFailureMessage() {
        val activity = passwordLogin()
        activity.binding.confirmInput.setText("13900139000")
        activity.binding.passwordInput.setText("secret")
        // A real login request goes out; whatever failure text comes back, loading must end false
        // and the screen must stay open.
        activity.binding.loginButton.performClick()
        val message = nextSnackbarText(activity.window.decorView)
        assertFalse(activity.viewModel.loading.value!!)
        assertTrue(message, message.isNotEmpty())
        assertFalse(activity.isFinishing)
    }
}
