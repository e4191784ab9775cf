// Stand-in for Mob's SMS verification SDK (cn.smssdk), a sign-in service that can't be reached
// here. It "sends" a random code (kept here and logged, as no phone receives it) and answers
// through each EventHandler's afterEvent from another thread, as the SDK does: event 2 = code
// requested, 3 = code submitted; result -1 = done, 0 = failed with a Throwable whose message is
// JSON with a "status" (457 bad number, 467 no code requested, 468 wrong code).
package cn.smssdk

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

object SMSSDK {
    const val EVENT_GET_VERIFICATION_CODE = 2
    const val EVENT_SUBMIT_VERIFICATION_CODE = 3
    const val RESULT_COMPLETE = -1
    const val RESULT_ERROR = 0

    private val handlers = CopyOnWriteArrayList<EventHandler>()
    private val codes = HashMap<String, String>()

    @JvmStatic
    fun registerEventHandler(handler: EventHandler) {
        handlers.add(handler)
    }

    @JvmStatic
    fun unregisterEventHandler(handler: EventHandler) {
        handlers.remove(handler)
    }

    @JvmStatic
    fun getVerificationCode(country: String?, phone: String?) = getVerificationCode(null, country, phone)

    @JvmStatic
    fun getVerificationCode(templateCode: String?, country: String?, phone: String?) {
        if (phone == null || !phone.matches(Regex("\\d{11}"))) {
            return answer(EVENT_GET_VERIFICATION_CODE, error(457, "手机号码格式错误"))
        }
        val code = String.format("%04d", Random.nextInt(10000))
        synchronized(codes) { codes["$country-$phone"] = code }
        Log.i("SMSSDK", "verification code for $phone: $code")
        answer(EVENT_GET_VERIFICATION_CODE, null)
    }

    @JvmStatic
    fun submitVerificationCode(country: String?, phone: String?, code: String?) {
        val sent = synchronized(codes) { codes["$country-$phone"] }
        when {
            sent == null -> answer(EVENT_SUBMIT_VERIFICATION_CODE, error(467, "请先获取验证码"))
            sent != code -> answer(EVENT_SUBMIT_VERIFICATION_CODE, error(468, "验证码错误"))
            else -> answer(EVENT_SUBMIT_VERIFICATION_CODE, null)
        }
    }

    /** The last code "sent" to the phone: what its owner would read in the SMS. */
    @JvmStatic
    fun sentCode(country: String, phone: String): String? = synchronized(codes) { codes["$country-$phone"] }

    private fun error(status: Int, detail: String) = Throwable("{\"status\":$status,\"detail\":\"$detail\"}")

    private fun answer(event: Int, error: Throwable?) {
        Thread {
            handlers.forEach {
                it.afterEvent(event, if (error == null) RESULT_COMPLETE else RESULT_ERROR, error ?: HashMap<String, Any>())
            }
        }.start()
    }
}
