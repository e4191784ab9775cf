/*
 * Gates an album-password reset behind re-entering the login password, with a persisted lockout.
 * onCreate loads this account's login-type PwdInputError record in the background and then starts
 * a one-second timer. next() waits for that load, checks the entered password and counts failures
 * in the record. Reaching PwdInputError.MAX_INPUT_ERROR_TIMES disables input for five minutes, and
 * the timer shows the countdown and lifts the lock. A correct password looks up the album by
 * account and entered name and hands it to the callback.
 */
package fit.moling.privatealbum.ui.entrance

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.commons.base.entity.AbstractTimer
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.data.entity.PwdInputError
import fit.moling.privatealbum.data.source.AlbumDataSource
import fit.moling.privatealbum.data.source.PwdInputErrorDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import java.util.Locale

class ResetAlbumPwd1PViewModel : BaseViewModel() {

    val albumName = MutableLiveData("")

    val password = MutableLiveData("")
    val username = AppUtils.getUsername()!!

    private val pwdInputErrorSource: PwdInputErrorDataSource? = AlbumDataSourceHolder.getPwdInputErrorDataSource()

    val enabled = MutableLiveData(true)
    val timerText = MutableLiveData("")
    /**
     * Assigned in onCreate's background coroutine, pwdErrorLoad; next() waits for it and the timer
     * starts after it.
     */
    private lateinit var pwdError: PwdInputError
    private var pwdErrorLoad: Job? = null

    private val account = AppUtils.getUsername()!!

    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            // The timer ticks constantly but only works while input is disabled.
            if (!enabled.value!!) {
                // 限制中
                val lockTimeout = 5 * 60 * 1000L
                // Seconds left in the five-minute window from the last failure; e.g. 61 s after
                // it, (300000 - 61000) / 1000 = 239.
                val seconds = (pwdError.time + lockTimeout - System.currentTimeMillis()) / 1000
                if (seconds <= 0L) {//限制解除
                    // Runs on Main because enabled is set with setValue, which LiveData allows
                    // only on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        pwdError.count = 0
                        pwdError.locked = false
                        pwdInputErrorSource!!.savePwdInputError(pwdError)
                        enabled.value = true
                    }
                } else {
                    // Minutes and seconds of the remainder, so 239 shows as 03:59.
                    val text = String.format(
                        Locale.CHINA,
                        "限制解除倒计时：%02d:%02d",
                        seconds % 3600 / 60,
                        seconds % 60
                    )
                    timerText.value = text
                }
            }
        }
    }

    fun next(v: View, callback: (album: Album) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // Waiting on the load keeps pwdError from being read before onCreate's coroutine
            // assigns it.
            pwdErrorLoad?.join()
            if (password.value != AppUtils.getPassword()) {
                pwdError.count++
                pwdError.time = System.currentTimeMillis()
                val text = if (pwdError.count >= PwdInputError.MAX_INPUT_ERROR_TIMES) {
                    enabled.value = false
                    pwdError.locked = true
                    // The count is zeroed when locking, so after the unlock the user again gets
                    // the full number of tries.
                    pwdError.count = 0
                    "密码输入错误次数过多，已限制操作"
                } else {
                    "登录密码错误"
                }
                SnackbarUtil.showShort(v, text)
                pwdInputErrorSource!!.savePwdInputError(pwdError)
            } else {
                // A correct password clears earlier failures.
                pwdError.count = 0
                pwdInputErrorSource!!.savePwdInputError(pwdError)
                val source: AlbumDataSource = AlbumDataSourceHolder.getAlbumDataSource()!!
                val album = source.findAlbum(account, albumName.value!!)
                if (album == null) {
                    SnackbarUtil.showShort(v, "相册不存在，请确认相册名称")
                } else {
                    callback(album)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        pwdErrorLoad = GlobalScope.launch {
            // With no stored record, a fresh one for this account and the login type is used.
            pwdError = pwdInputErrorSource!!.getPwdInputError(account, PwdInputError.PWD_TYPE_LOGIN) ?: PwdInputError().apply {
                username = account
                type = PwdInputError.PWD_TYPE_LOGIN
            }
            val timeout = 5 * 60 * 1000
            val now = System.currentTimeMillis()
            val countDown: Long = pwdError.time + timeout - now
            if (pwdError.locked && countDown > 0) {
                // postValue, since this coroutine runs off the main thread.
                enabled.postValue(false)
            } else if (countDown <= 0) {
                pwdError.locked = false
                pwdError.count = 0
                pwdInputErrorSource!!.savePwdInputError(pwdError)
            }
            // Kept after the assignment above because onTick() reads pwdError.
            timer.start(0L, 1000L)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.stop()
    }
}
