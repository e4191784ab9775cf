/*
 * Resets an encrypted album's password once the album name is found for the current user, and
 * locks the form for five minutes after too many wrong names. One PwdInputError record, keyed by
 * the username and type "no_album", is loaded in onCreate and shared by the one-second timer and
 * resetPassword, so onCreate must run before either touches it. Wrong names raise its count.
 * Reaching the limit sets locked and the error time, and the timer lifts the lock once five
 * minutes have passed.
 */
package fit.moling.privatealbum.ui.entrance

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.commons.base.entity.AbstractTimer
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.PwdInputError
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil

//重置加密相册密码ViewModel
class ResetAlbumPwdViewModel : BaseViewModel() {
    val albumName = MutableLiveData("")
    private val username = AppUtils.getUsername()!!
    val newPassword = MutableLiveData("")
    val confirmPassword = MutableLiveData("")


    private val albumDataSource = AlbumDataSourceHolder.getAlbumDataSource()
    private val coroutineScope = MainScope()
    private lateinit var pwdError: PwdInputError
    private val pwdInputErrorDataSource = AlbumDataSourceHolder.getPwdInputErrorDataSource()
    /**
     * While this is true, onTick does nothing, so the countdown only runs in the locked state.
     */
    val unlocked = MutableLiveData(true)     // 未解锁状态(false)， 才启动倒计时
    val countdownText = MutableLiveData("")
    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            if (!unlocked.value!!) {
                // Seconds left until five minutes after the last error. For example, an error at t
                // checked at t+200000 ms gives (300000-200000)/1000 = 100.
                val remaining = (pwdError.time + 5 * 60 * 1000 - System.currentTimeMillis()) / 1000
                if (remaining <= 0) {
                    // On expiry the count and lock are cleared and saved, and unlocked turns true,
                    // which stops further countdown updates.
                    MainScope().launch {
                        pwdError.count = 0
                        pwdError.locked = false
                        pwdInputErrorDataSource!!.savePwdInputError(pwdError)
                        unlocked.value = true
                    }
                } else {
                    // 100 seconds gives 1 minute and 40 seconds, shown as 01:40.
                    val minutes = remaining % 3600 / 60
                    val seconds = remaining % 60
                    countdownText.value = String.format(Locale.CHINA, "限制解除倒计时：%02d:%02d", minutes, seconds)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        MainScope().launch {
            pwdError = pwdInputErrorDataSource!!.getPwdInputError(username, "no_album") ?: PwdInputError().apply {
                username = this@ResetAlbumPwdViewModel.username
                type = "no_album"
            }
            // A locked record with time left shows the countdown. A record whose window has passed
            // is cleared and saved even if it was never locked.
            val unlockRemaining: Long = pwdError.time + 5 * 60 * 1000 - System.currentTimeMillis()
            if (pwdError.locked && unlockRemaining > 0) {
                unlocked.postValue(false)      // 已锁定
            } else if (unlockRemaining <= 0) {   // 已经过了时间限制了
                pwdError.locked = false
                pwdError.count = 0
                pwdInputErrorDataSource.savePwdInputError(pwdError)
            }
            // The timer starts only after pwdError is assigned, because onTick reads it.
            timer.start(0, 1000)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.stop()
        try {
            coroutineScope.cancel()
        } catch (ignore: Throwable) {
        }

    }

    fun resetPassword(v: View, listener: () -> Unit) {   // 重置成功后，才能执行该监听器里的功能
        coroutineScope.launch {
            // A password mismatch returns before the lookup, so it never counts as a wrong name.
            if (newPassword.value != confirmPassword.value) {
                SnackbarUtil.showShort(v, "两次密码输入不一致")
                return@launch
            }
            val album = albumDataSource!!.findAlbum(username, albumName.value!!)
            if (album == null) {
                pwdError.count += 1
                pwdError.time = System.currentTimeMillis()
                // Reaching the limit locks the form and zeroes the count. The time stamped above
                // starts the five-minute window.
                if (pwdError.count >= PwdInputError.MAX_INPUT_ERROR_TIMES) {
                    unlocked.value = false
                    pwdError.locked = true
                    pwdError.count = 0
                    SnackbarUtil.showShort(v, "相册名输入错误次数过多，已限制操作")
                } else {
                    SnackbarUtil.showShort(v, "相册不存在，请确认相册名称")
                }
                pwdInputErrorDataSource!!.savePwdInputError(pwdError)
                return@launch
            }
            // Finding the album clears the error count before the update, whether or not
            // updateAlbum then succeeds.
            pwdError.count = 0
            pwdInputErrorDataSource!!.savePwdInputError(pwdError)

            album.password = newPassword.value!!
            val result = albumDataSource.updateAlbum(album)
            if (result) {
                listener()
            } else {
                SnackbarUtil.showShort(v, "重置失败")
            }
        }
    }

    /**
     * Looks up the current user's album names and passes them to the listener.
     */
    fun getNames(listener: (names: List<String>) -> Unit) {
        coroutineScope.launch {
            listener(albumDataSource!!.getAlbumNames(AppUtils.getUsername()!!))
        }
    }


}
