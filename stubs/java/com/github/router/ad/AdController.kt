// Stand-in for the ad service's types (com.github.router.ad): what the app may allow the ad SDKs.
package com.github.router.ad

interface AdController {
    fun canAdShow(): Boolean
    fun canReadAppList(): Boolean
    fun canReadLocation(): Boolean
    fun canReadMacAddress(): Boolean
    fun canReadPhoneState(): Boolean
    fun canUseStorage(): Boolean
    fun getImei(): String?
    fun getMacAddress(): String?
    fun getOaid(): String?
    fun isPersonalAdsEnabled(): Boolean
    fun isProgrammaticAdsEnabled(): Boolean
    fun supportMultiProcess(): Boolean
}
