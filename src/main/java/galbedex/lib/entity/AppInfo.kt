/*
 * All seven fields are nullable and start null, so each must be checked before use; ad, sharing
 * and contact come as nested objects.
 */
package galbedex.lib.entity

/**
 * What the server tells about this app: ad settings, sign-in platforms, sharing, contact and upgrade.
 */
class AppInfo {
    var ip: String? = null
    var douyacunIpGeoToken: String? = null
    var ad: AdInfo? = null
    var openPlatformApps: List<OpenPlatformApp>? = null
    var shareInfo: ShareInfo? = null
    var contact: ContactInfo? = null
    var upgradeInfo: UpgradeInfo? = null
}
