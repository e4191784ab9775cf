/*
 * Exposes the stored personalized-ads choice as LiveData, read from the default MMKV store once
 * when the view model is made.
 */
package fit.moling.privatealbum.ui.mine

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import galbedex.lib.ui.BaseViewModel

class PrivacySettingsViewModel : BaseViewModel() {
    /**
     * Whether ads may be personalized, as stored under "personal_ads_enabled"; on until switched off.
     */
    val personalAdsEnabled = MutableLiveData(MMKV.defaultMMKV().decodeBool("personal_ads_enabled", true))
}
