/*
 * Singleton entry point: initialize stores the application, sets up storage, routing and logging,
 * registers itself for activity lifecycle callbacks and requests app info, whose callback may
 * build the AdProvider and locate the city. AdController queries defer to customAdController when
 * it is set and otherwise fall back to local permission and OS version checks. Device identifiers
 * are read lazily and cached in private fields. Start and stop callbacks in the main process count
 * visible activities to post foreground, background and splash-ad events through EventBus, and
 * submitPolicyAgreed gates ad provider creation and MAC reads.
 */
package galbedex.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.annotation.Keep

import com.alibaba.android.arouter.launcher.ARouter
import com.github.commons.base.CommonsBase
import com.github.commons.util.DebugUtil
import com.github.commons.util.DeviceUtil
import com.github.commons.util.LogUtil
import com.github.router.ad.AdController
import com.github.router.ad.AdProvider
import com.github.router.ad.CustomAdController
import com.tencent.mmkv.MMKV

import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitOption
import galbedex.lib.entity.LocationOption
import galbedex.lib.entity.Theme
import galbedex.lib.net.Api
import galbedex.lib.net.impl.ApiImpl
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.IPGeoUtil
import galbedex.lib.utils.PermissionUtil
import galbedex.lib.utils.SysInfoUtil

import org.greenrobot.eventbus.EventBus

/**
 * SDK 入口：初始化、广告控制及前后台状态监听
 */
@Keep
object MKMP: Application.ActivityLifecycleCallbacks, AdController {

    /**
     * Set in initialize; context(), the permission checks and the lifecycle callbacks read it, so
     * initialize must run first or the lateinit access throws.
     */
    private lateinit var application: Application
    /**
     * Identifier caches: null means not read yet, while "" means a read happened with no value, so
     * a failed read is not retried.
     */
    private var imei: String? = null
    private var mac: String? = null
    private var oaid: String? = null
    /**
     * Started-but-not-stopped activities in the main process; reaching 1 on a start means the app
     * just came to the foreground.
     */
    private var foregroundCount = 0
    /**
     * Set when going to the background, then compared on the next start against the two-minute
     * splash threshold.
     */
    private var leftForegroundTime = 0L
    /**
     * Created at most once, by AppInfoCallback or submitPolicyAgreed, each guarded by a null
     * check.
     */
    internal var adProvider: AdProvider? = null
    private val api: Api = ApiImpl()
    var customAdController: CustomAdController? = null
    var isOnForeground = true
        private set
    var policyAgreed = false
        private set
    // 默认主题
    var defaultTheme = Theme()
    // 定位参数
    val locationOption = LocationOption()

    fun initialize(application: Application, option: InitOption = InitOption()) {
        MKMP.application = application
        if (option.autoInitMMKV) {
            MMKV.initialize(application)
        }
        CommonsBase.init(application)
        ARouter.init(application)
        if (DebugUtil.isDebug(application)) {
            LogUtil.setLevel(62)
            ARouter.openLog()
            ARouter.openDebug()
        }
        application.registerActivityLifecycleCallbacks(MKMP)
        SysInfoUtil.getOaid(application)
        getAppInfo(application)
    }

    private fun getAppInfo(application: Application) {
        api.getAppInfo(AppInfoCallback(application))
    }

    internal fun setCity(address: String?) {
        // First non-null address wins while the stored city is empty, so later lookups cannot
        // overwrite it.
        if (AppUtils.getCurrentCity().isNullOrEmpty() && address != null) {
            AppUtils.setCurrentCity(address)
        }
    }

    fun locateByIp(info: AppInfo?) {
        // The client-side lookup runs even when info is null; the lookups below need the
        // server-reported ip, and the last also needs a token. All results race to setCity.
        IPGeoUtil.getClientGeo { _, address -> setCity(address) }
        info ?: return
        info.apply {
            this.ip?.also { ip ->
                // 尝试 126.net 定位
                IPGeoUtil.getGeo126Net(ip) { setCity(it) }
                // 尝试 IpApi 定位
                IPGeoUtil.getGeoIpApi(ip) { setCity(it) }
                // 有 token 时再尝试一次定位
                info.douyacunIpGeoToken?.also { token ->
                    IPGeoUtil.getGeoDouyacun(token, ip) { setCity(it) }
                }
            }
        }
    }

    fun api(): Api {
        return api
    }

    override fun canAdShow(): Boolean {
        val data = AppUtils.getAppInfo()?.ad
        // Every condition must hold: a custom controller not returning false (absent counts as
        // allowed), not VIP, config showAd true or missing, and ad data with canShow true.
        // Example: no custom controller, non-VIP, no config, canShow true gives true.
        return customAdController?.canAdShow() != false && !AppUtils.isVip() &&
                (AppUtils.getAppConfig()?.showAd ?: true) && data != null && (data.canShow == true)
    }

    override fun canReadAppList(): Boolean {
        return customAdController?.canReadAppList() ?: true
    }

    override fun canReadLocation(): Boolean {
        return customAdController?.canReadLocation() ?: PermissionUtil.hasLocationPermission(application)
    }

    override fun canReadMacAddress(): Boolean {
        // Without a custom controller, allowed only below Android R and when getMacAddress()
        // yields null or empty, as before policy consent or after an empty read.
        return customAdController?.canReadMacAddress() ?: (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && getMacAddress().isNullOrEmpty())
    }

    override fun canReadPhoneState(): Boolean {
        // Without a custom controller, needs the phone-state permission, Android below Q and no
        // IMEI already obtained.
        return customAdController?.canReadPhoneState() ?: (PermissionUtil.hasReadPhoneStatePermission(application) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && getImei().isNullOrEmpty())
    }

    override fun canUseStorage(): Boolean {
        return customAdController?.canUseStorage() ?: PermissionUtil.hasStoragePermission(application)
    }

    fun context(): Context {
        return application
    }

    override fun getImei(): String? {
        if (!PermissionUtil.hasReadPhoneStatePermission(application)) return null
        // Lookup order: a non-empty custom value, then the cache, then a system read stored in the
        // cache ("" when null). The permission check comes first, so nothing is returned without
        // it.
        return customAdController?.getImei().takeUnless { it.isNullOrEmpty() } ?: imei ?: (SysInfoUtil.getImei(application) ?: "").also { imei = it }
    }

    override fun getMacAddress(): String? {
        if (!policyAgreed) return null
        // Same order as getImei but gated on policy consent; the all-zero style placeholder
        // addresses are stored as "" so they report as empty.
        return customAdController?.getMacAddress().takeUnless { it.isNullOrEmpty() } ?: mac ?: run {
            mac = DeviceUtil.getMacAddress(application) ?: ""
            if (mac == "02:00:00:00:00:00" || mac == "00:00:00:00:00:00") {
                mac = ""
            }
            mac
        }
    }

    override fun getOaid(): String? {
        // A non-empty custom OAID returns at once; otherwise the cached value, read once from
        // SysInfoUtil, is logged and returned, possibly "".
        customAdController?.getOaid().takeIf { !it.isNullOrEmpty() }?.let { return it }
        if (oaid == null) {
            oaid = SysInfoUtil.getOaid(application) ?: ""
        }
        LogUtil.d("MKMP", "OAID = $oaid")
        return oaid
    }

    override fun isPersonalAdsEnabled(): Boolean {
        return customAdController?.isPersonalAdsEnabled() ?: true
    }

    override fun isProgrammaticAdsEnabled(): Boolean {
        return customAdController?.isProgrammaticAdsEnabled() ?: true
    }

    override fun supportMultiProcess(): Boolean {
        return customAdController?.supportMultiProcess() ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Only starts in the main process (package name equals process name) are counted.
        if (application.packageName == AppUtils.getCurProcessName(activity)) {
            // Fires only when returning after more than 2 minutes away, checked before the timestamp
            // and flag below are updated.
            if (canAdShow() && !isOnForeground && System.currentTimeMillis() - leftForegroundTime > 1000 * 60 * 2) {
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
            }
            leftForegroundTime = System.currentTimeMillis()
            // Pre-increment: the first started activity (0 to 1) marks the foreground transition;
            // a second activity (1 to 2) posts nothing.
            if (++foregroundCount == 1) {
                // 应用从后台切换前台的代码位置
                isOnForeground = true
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stops are counted in the main process only, as starts are, so the count stays balanced.
        if (application.packageName == AppUtils.getCurProcessName(activity) && --foregroundCount <= 0) {
            // 应用从前台切换到后台的代码位置
            isOnForeground = false
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND")
            // Recorded on leaving, so the next start measures time spent in the background.
            leftForegroundTime = System.currentTimeMillis()
        }
    }

    /**
     * 提交隐私政策同意状态
     */
    fun submitPolicyAgreed() {
        // Set first so the provider creation and locateByIp below, and later getMacAddress calls,
        // see consent.
        policyAgreed = true

        // 预初始化广告参数
        AppUtils.getAppInfo()?.apply {
            // 初始化广告
            if (this.ad != null && MKMP.adProvider == null) {
                adProvider = AdProvider(application, MKMP, this.ad!!, AppUtils.getChannel(), DebugUtil.isDebug(application))
            }
            // 提交IP定位
            locateByIp(this)
        }
    }

}
