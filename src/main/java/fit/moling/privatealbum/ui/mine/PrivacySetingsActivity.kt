/*
 * Shows privacy settings, made up of a permission list hosted in a PermissionFragment and a
 * personalized-ads toggle. Each click flips the view model's personalAdsEnabled LiveData and
 * writes the new value to the default MMKV store under the personal_ads_enabled key.
 */
package fit.moling.privatealbum.ui.mine

import android.Manifest
import android.os.Bundle
import com.tencent.mmkv.MMKV
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.PrivacySettingsActivityBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PrivacySetingsActivity : BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.privacy_settings_activity

    override fun getViewModelClass(): Class<PrivacySettingsViewModel> = PrivacySettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.titleView.backButton.setOnClickListener { finish() }

        val fragment = PermissionFragment()

        // Only the external-storage write permission is passed to the fragment, and the item
        // carries a label and a purpose text.
        val permissionItems = listOf(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "用于数据、照片的存储"))

        fragment.setData(permissionItems)
        // replace swaps out whatever fragment already sits in R.id.container.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

        // Toggle personalized ads and persist the choice
        binding.personalAdsItem.setOnClickListener {
            viewModel.personalAdsEnabled.value = !viewModel.personalAdsEnabled.value!!
            MMKV.defaultMMKV().encode("personal_ads_enabled", viewModel.personalAdsEnabled.value!!)
        }

    }

}
