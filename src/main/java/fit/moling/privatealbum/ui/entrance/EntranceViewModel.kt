/*
 * Gates entry to the user's albums behind a password and locks input after too many wrong tries.
 * `init` must run first. It binds the data sources and publishes whether any album exists, which
 * also picks the title. It then restores the saved error record into `pwdError` and starts a
 * one-second timer. While input is disabled, the timer shows the remaining lock time and lifts the
 * lock when it runs out. `enterAlbum` looks up an album by the typed password, updates and saves
 * the same record on every try, and passes a found album to the callback.
 */
package fit.moling.privatealbum.ui.entrance

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.github.commons.base.entity.AbstractTimer
import com.github.commons.util.LogUtil

import fit.moling.privatealbum.AppConfig
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.data.entity.PwdInputError
import fit.moling.privatealbum.data.source.AlbumDataSource
import fit.moling.privatealbum.data.source.PwdInputErrorDataSource

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil

class EntranceViewModel : BaseViewModel() {

    val hasAlbums: MutableLiveData<Boolean> = MutableLiveData(false)

    val ready: MutableLiveData<Boolean> = MutableLiveData(false)

    val title: MutableLiveData<String> = MutableLiveData("新建相册")

    val password: MutableLiveData<String> = MutableLiveData("")

    val countdownText: MutableLiveData<String> = MutableLiveData("")

    val inputEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The `!!` makes construction throw if no username is available.
     */
    private val username = AppUtils.getUsername()!!

    private val timer: AbstractTimer
    private var albumDataSource: AlbumDataSource? = null
    private var pwdInputErrorDataSource: PwdInputErrorDataSource? = null

    /**
     * Assigned inside `init`'s coroutine, so reading it before that coroutine gets this far
     * throws.
     */
    private lateinit var pwdError: PwdInputError

    init {
        timer = object : AbstractTimer(true) {
            override fun onTick() {
                if (!inputEnabled.getValue()!!) {
                    // The lock lasts five minutes after the last wrong password
                    val unlockTime = pwdError.time + 300000
                    // Whole seconds left, shown as minutes and seconds: 125000 ms left gives 125,
                    // shown as 02:05.
                    val countdown = (unlockTime - System.currentTimeMillis()) / 1000
                    if (countdown <= 0) {
                        // Clears the count and lock flag and persists them before re-enabling
                        // input, so later ticks stop counting down.
                        GlobalScope.launch(Dispatchers.Main) {
                            pwdError.count = 0
                            pwdError.locked = false
                            pwdInputErrorDataSource!!.savePwdInputError(pwdError)
                            inputEnabled.setValue(true)
                        }
                    } else {
                        countdownText.setValue(
                            String.format(
                                Locale.CHINA,
                                "限制解除倒计时：%02d:%02d",
                                countdown % 3600 / 60,
                                countdown % 60
                            )
                        )
                    }
                }
            }
        }
    }

    fun init(context: Context) {
        val config: AppConfig = MyApplication.instance.appConfig()
        // The holder is set up once; later calls reuse its data sources.
        if (!AlbumDataSourceHolder.isInitialized()) {
            AlbumDataSourceHolder.initialize(context, config.databaseName())
        }
        albumDataSource = AlbumDataSourceHolder.getAlbumDataSource()
        pwdInputErrorDataSource = AlbumDataSourceHolder.getPwdInputErrorDataSource()
        // Launched without a dispatcher, so LiveData is updated with `postValue` rather than
        // `setValue`.
        GlobalScope.launch {
            val count = albumDataSource!!.getAlbumCount(username)
            LogUtil.d("EntranceViewModel", "当前相册数：$count")
            hasAlbums.postValue(count > 0)
            title.postValue(if (count > 0) AppUtils.getAppName().toString() else "新建相册")
            var pwdInputError: PwdInputError? = pwdInputErrorDataSource!!.getPwdInputError(username, PwdInputError.PWD_TYPE_ALBUM)
            // With no saved record, a new one is tied to this user and the album password type.
            if (pwdInputError == null) {
                pwdInputError = PwdInputError()
                pwdInputError.username = username
                pwdInputError.type = PwdInputError.PWD_TYPE_ALBUM
            }
            pwdError = pwdInputError
            // This is time remaining, not a timestamp. An error 60000 ms ago leaves 240000, so a
            // locked record stays locked.
            val unlockTime: Long = pwdError.time + 300000 - System.currentTimeMillis()
            if (pwdError.locked && unlockTime > 0) {
                inputEnabled.postValue(false)
            } else if (unlockTime <= 0) {
                pwdError.locked = false
                pwdError.count = 0
                pwdInputErrorDataSource!!.savePwdInputError(pwdError)
            }
            // The password panel shows only once pwdError, which enterAlbum reads, is loaded.
            ready.postValue(true)
            // Started only after `pwdError` is assigned, because each tick reads it.
            timer.start(0, 1000)
        }
    }

    fun enterAlbum(v: View, callback: (Album) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // Runs on the main dispatcher so `setValue` can be used; the password value must not
            // be null.
            val album: Album? = albumDataSource!!.getAlbum(username, password.value!!)
            if (album == null) {
                // Each miss stamps the time, which restarts the five-minute window.
                pwdError.count++
                pwdError.time = System.currentTimeMillis()
                if (pwdError.count >= PwdInputError.MAX_INPUT_ERROR_TIMES) {
                    inputEnabled.setValue(false)
                    pwdError.locked = true
                    // The count is reset on locking, so after unlock the user gets the full number
                    // of tries again.
                    pwdError.count = 0
                    SnackbarUtil.showShort(v, "密码输入错误次数过多，已限制操作")
                } else {
                    SnackbarUtil.showShort(v, "密码错误")
                }
                pwdInputErrorDataSource!!.savePwdInputError(pwdError)
            } else {
                // A correct password clears the count and saves it before the album is handed on.
                pwdError.count= 0
                pwdInputErrorDataSource!!.savePwdInputError(pwdError)
                callback.invoke(album)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the ticks once the owner is destroyed.
        timer.stop()
    }
}
