/*
 * Holds the about screen's values as LiveData: name and version are read at construction, while
 * email is filled in onCreate.
 */
package fit.moling.privatealbum.ui.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class AboutViewModel : BaseViewModel() {
    val email = MutableLiveData("") //邮箱
    val appName = MutableLiveData(AppUtils.getAppName().toString()) //应用名
    val versionName = MutableLiveData(AppUtils.getVersionName()) //版本名
    override fun onCreate(owner: LifecycleOwner) {
        // A safe call plus let runs even on null, so the check below skips a missing app info,
        // contact or email.
        AppUtils.getAppInfo()?.contact?.email.let {
            if (!it.isNullOrEmpty()) {
                email.value = it
            }
        }
    }
}
