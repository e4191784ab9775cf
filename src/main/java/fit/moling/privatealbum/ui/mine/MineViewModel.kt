/*
 * Holds the state for the account screen. VIP status, VIP expiry text and a combined
 * VIP-or-charged flag are LiveData values read from AppUtils, and refreshState updates all three
 * together on each onResume. Once album has been set, onResume also reloads that album and copies
 * a changed name into it. logout clears the stored password and navigates to login. deleteAccount
 * sets deletingLiveData around the network call and, on success, clears the stored credentials and
 * then calls logout.
 */
package fit.moling.privatealbum.ui.mine

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.util.ActivityNavigator
import com.github.pelrivio.login.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil

class MineViewModel : BaseViewModel() {

    lateinit var album: Album

    /**
     * Read once at construction with !!, so creating the view model while no username is stored
     * throws.
     */
    val username: String = AppUtils.getUsername()!!

    val vipLiveData = MutableLiveData<Boolean>().apply { value = AppUtils.isVip() }
    /**
     * Starts as false whatever the stored state is; it gets its real value only when refreshState
     * runs in onResume.
     */
    val vipOrChargedLiveData = MutableLiveData<Boolean>().apply { value = false }
    val expiryLiveData = MutableLiveData<String>().apply { value = formatVipExpiry() }

    private fun formatVipExpiry(): String {
        // Returns an empty string when there is no login data or expiry value, or when the expiry
        // is not later than now; otherwise it formats the expiry millis as a date.
        val expires = AppUtils.getLoginRespData()?.userInfo?.vipExpires ?: return ""
        val now = System.currentTimeMillis()
        val diff = expires - now
        if (diff <= 0) return ""
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd到期", java.util.Locale.CHINA)
        return sdf.format(expires)
    }

    private val imageDataSource = AlbumDataSourceHolder.getImageDataSource()!!
    // 注销中状态
    val deletingLiveData = MutableLiveData<Boolean>()

    private fun refreshState() {
        vipLiveData.value = AppUtils.isVip()
        expiryLiveData.value = formatVipExpiry()
        vipOrChargedLiveData.value = AppUtils.isVip() || AppUtils.isCharge()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The album sync is skipped until album has been assigned; refreshState still runs either
        // way.
        if (::album.isInitialized) {
            val albumDataSource = AlbumDataSourceHolder.getAlbumDataSource()!!
            GlobalScope.launch(Dispatchers.Main) {
                // 相册名称有变化时同步名称和密码
                val latest = albumDataSource.findAlbumById(username, album.id)
                // The password is copied only along with a changed name.
                if (latest != null && latest.name != album.name) {
                    album.name = latest.name
                    album.password = latest.password
                }
            }
        }
        refreshState()
    }

    fun logout(context: Context) {
        LoginManager.logout()
        AppUtils.clearPassword()
        ActivityNavigator.toLogin(context)
    }

    fun getImageCount(callback: (Int) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // Reads the username again instead of using the cached field; the callback runs on the
            // main thread.
            callback(imageDataSource.getCount(AppUtils.getUsername()!!))
        }
    }

    fun deleteAccount(v: View, context: Context) {
        // Set before the request so the UI can show progress, and reset in the callback whatever
        // the outcome.
        deletingLiveData.value = true
        MKMP.api().deleteAccount(object : RespCallback {
            override fun onResponse(isSuccess: Boolean, errorCode: Int, msg: String) {
                deletingLiveData.value = false
                if (isSuccess) {
                    // Unlike a plain logout, this also clears the username before handing off to
                    // logout for sign-out and navigation.
                    AppUtils.clearUsername()
                    AppUtils.clearPassword()
                    logout(context)
                    SnackbarUtil.showShort(v, "注销成功")
                } else {
                    SnackbarUtil.showShort(v, "注销失败")
                }
            }

        })
    }
}
