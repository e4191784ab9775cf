/*
 * Describes an available app release for Gson to fill; every field is nullable, and force defaults
 * to false.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class UpgradeInfo {
    /**
     * Gson reads the JSON key appId into this field; UpgradeHelper.hasNew compares it with the
     * running package name.
     */
    @SerializedName("appId")
    var packageName: String? = null
    var versionName: String? = null
    var versionCode: Int? = null
    var channel: String? = null
    var newFeature: String? = null
    var apkUrl: String? = null
    var apkMd5: String? = null
    var publishTime: Long? = null
    var fileSize: Long? = null
    var force: Boolean? = false
}
