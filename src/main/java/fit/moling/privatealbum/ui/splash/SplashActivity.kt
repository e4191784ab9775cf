/*
 * Routes each start: with the policy agreed it goes straight on, otherwise a dialog that cannot be
 * cancelled asks first, and refusal finishes this screen.
 */
package fit.moling.privatealbum.ui.splash

import android.app.Activity
import android.os.Bundle
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.MKMP

/**
 * The launcher: asks for consent to the policy on the first start, then goes on.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag reads as false until the user has agreed once.
        if (MMKV.defaultMMKV().decodeBool("policy_agreed")) {
            goOn()
            return
        }
        PolicyDialog(this).setCancelable(false).apply {
            listener = { agreed ->
                if (agreed) {
                    MMKV.defaultMMKV().encode("policy_agreed", true)
                    goOn()
                } else {
                    finish()
                }
            }
        }.show()
    }

    private fun goOn() {
        MKMP.submitPolicyAgreed()
        // A successful login sets auto_login and a logout removes it; the username stays for the
        // login screen.
        if (!MMKV.defaultMMKV().decodeBool("auto_login")) {
            ActivityNavigator.toLogin(this)
        } else {
            ActivityNavigator.openAfterLogin(this)
        }
        // Finishing keeps the launcher out of the back stack behind the next screen.
        finish()
    }
}
