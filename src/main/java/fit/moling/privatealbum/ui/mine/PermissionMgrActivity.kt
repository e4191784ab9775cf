/*
 * Shows a screen that hosts a PermissionFragment listing two permissions, storage write and phone
 * state, each with a title and a purpose text. The back button in the title view finishes the
 * activity.
 */
package fit.moling.privatealbum.ui.mine

import android.Manifest
import android.os.Bundle
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.PermissionMgrActivityBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PermissionMgrActivity : BaseSimpleBindingActivity<PermissionMgrActivityBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.permission_mgr_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleView.backButton.setOnClickListener { finish() }

        val fragment = PermissionFragment().apply {

            // This list decides which permissions the fragment shows; each entry pairs a manifest
            // permission with its label and reason.
            setData(
                listOf(
                    PermissionItem(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "存储权限",
                        "用于数据、照片的存储",
                    ),
                    PermissionItem(
                        Manifest.permission.READ_PHONE_STATE,
                        "手机信息",
                        "获取设备识别码，用于用户统计",
                    )
                )
            )
        }

        // replace puts the fragment into R.id.container; on recreation onCreate runs again and
        // replaces any fragment that was restored there.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }
}
