/*
 * Verifies by SMS that the user may reset an album's password. The view fills in the album name
 * and code. sendCode requests a code for the logged-in username, and checkAlbum looks up the album
 * and submits the code. The SMS event handler is registered in onCreate and removed in onDestroy,
 * and reports results back through LiveData. A once-per-second timer gates resending, and a
 * verified album is emitted through albumEvent.
 */
package fit.moling.privatealbum.ui.entrance

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.github.commons.base.entity.AbstractTimer
import com.github.commons.util.LogUtil
import com.github.pelrivio.login.LoginManager
import com.mob.MobSDK
import com.tencent.mmkv.MMKV

import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

import org.json.JSONObject

class ResetAlbumPwd1ViewModel : BaseViewModel() {
    val albumName = MutableLiveData("")
    private var currentAlbum: Album? = null
    val username = AppUtils.getUsername()!!
    val codeButtonText = MutableLiveData<String>()
    val verificationCode = MutableLiveData("")
    val countdownEvent = MutableLiveData<Event<Int>>()
    val sendEnabled = MutableLiveData(true)
    val password = MutableLiveData("")
    /**
     * Started with no delay and a one-second period, so canResend is set on the first tick. The
     * elapsed seconds come from the send time stored on success: a code sent at T and a tick at
     * T+45 s gives 45, which blocks resending until 60.
     */
    private val countdownTimer = object : AbstractTimer(true) {
        override fun onTick() {
            val lastSendTime = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
            val diff = System.currentTimeMillis() - lastSendTime
            val second = diff / 1000
            canResend = second >= 60
            countdownEvent.value = Event(second.toInt())
        }
    }

    val loading = MutableLiveData<Boolean>()
    val codeSent = MutableLiveData(false)
    val albumEvent = MutableLiveData<Event<Album>>()
    val toast = MutableLiveData<Event<String>>()
    /**
     * Stays false until the first timer tick, so sendCode does nothing before onCreate starts the
     * timer.
     */
    private var canResend = false
    fun checkAlbum() {
        // Cleared first so that a submit result following a failed lookup cannot emit an album
        // left over from an earlier call.
        currentAlbum = null
        GlobalScope.launch(Dispatchers.Main) {
            val album = AlbumDataSourceHolder.getAlbumDataSource()!!.findAlbum(AppUtils.getUsername()!!, albumName.value!!)
            if (album == null) {
                toast.value = Event("相册不存在，请确认相册名称")
                return@launch
            }
            // Once a code has been verified, later checks skip SMS and emit the album straight
            // away.
            if (codeSent.value == true) {
                albumEvent.value = Event(album)
                return@launch
            }
            // Kept for the submit-result handler, which emits it only after the code is accepted.
            currentAlbum = album
            SMSSDK.submitVerificationCode("86", username, verificationCode.value!!)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        countdownTimer.start(0, 1000)
        SMSSDK.registerEventHandler(eventHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdownTimer.stop()
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    fun sendCode() {
        if (!canResend) {
            return
        }

        // After verification succeeds, no further code is requested; loading is cleared later by
        // the event handler's result.
        if (codeSent.value != true) {
            loading.value = true
            val templateCode = LoginManager.getTemplateCode(MobSDK.getAppkey())
            // An empty template code selects the overload without a template.
            if (TextUtils.isEmpty(templateCode)) {
                SMSSDK.getVerificationCode("86", username)
            } else {
                SMSSDK.getVerificationCode(templateCode, "86", username)
            }
        }
    }

    private val eventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // Posted to the main looper because LiveData values must be set on the main thread,
            // and the SDK callback is not assumed to arrive there.
            Handler(Looper.getMainLooper()).post { handleSmsResult(data, this@ResetAlbumPwd1ViewModel, event, result) }
        }

        private fun handleSmsResult(data: Any?, viewModel: ResetAlbumPwd1ViewModel, event: Int, result: Int) {
            // Failures carry a JSON message whose status field is mapped to a toast. An unparsable
            // message falls back to the generic failure text, and a null message shows nothing.
            if (data is Throwable) {
                viewModel.loading.value = false
                val msg = data.message ?: return
                try {
                    val json = JSONObject(msg)
                    LogUtil.log("LoginViewModel", "mob error: $json")
                    val status = json.getInt("status")
                    val toastMsg = when (status) {
                        457 -> "手机号格式错误"
                        472, 463, 465, 464, 477, 478 -> "验证码发送失败"
                        468 -> "验证码错误"
                        467 -> "验证码已过期，请重新获取"
                        603 -> "手机号格式错误"
                        else -> {
                            LogUtil.log("LoginViewModel", "Mob平台受限了")
                            "验证码发送失败"
                        }
                    }
                    viewModel.toast.value = Event(toastMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.toast.value = Event("验证码发送失败")
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                viewModel.loading.value = false
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Only a completed send records the time, which restarts the 60-second resend
                    // window.
                    MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                    viewModel.toast.value = Event("验证码发送成功")
                } else {
                    viewModel.toast.value = Event("验证码发送失败")
                }
            } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    viewModel.codeSent.value = true
                    val album = viewModel.currentAlbum
                    if (album != null) {
                        viewModel.albumEvent.value = Event(album)
                    }
                }
            }
        }
    }
}
