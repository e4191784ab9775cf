/*
 * Reads the host app's package facts and manifest meta-data through the context that MKMP
 * supplies, and keeps user and server state in the default MMKV instance, with objects stored as
 * JSON through one Gson. Nothing is cached here: context, mmkv and meta-data are fetched again on
 * every call, so reads always reflect the current store. Login state is split over several keys.
 * saveLogin writes username, password and the server response. Token, user id and VIP state are
 * all derived from the stored response, so clearLogin drops them while the saved account name and
 * password stay.
 */
package galbedex.lib.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LoginRespData

/**
 * The app's own facts (from its manifest) and what the SDK keeps of the server's answers and the
 * login, stored in MMKV.
 */
object AppUtils {
    private val gson = Gson()
    private val context: Context get() = MKMP.context()
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /**
     * Returns null when the manifest has no meta-data bundle or no such key.
     */
    private fun metaData(key: String): Any? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.get(key)

    /**
     * Null when the key was never stored; otherwise the stored JSON is parsed by Gson into cls.
     */
    private fun <T> decodeJson(key: String, cls: Class<T>): T? = mmkv.decodeString(key)?.let { gson.fromJson(it, cls) }

    fun getPackageName(): String = context.packageName

    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getVersionName(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    fun getChannel(): String = metaData("CHANNEL")?.toString() ?: ""

    /**
     * Only a Boolean true meta-data value counts; a missing key or a value of any other type gives
     * false.
     */
    fun isCharge(): Boolean = metaData("IS_CHARGE") == true

    fun getAgreementUrl(): String? = metaData("AGREEMENT_URL")?.toString()

    fun getPolicyUrl(): String? = metaData("POLICY_URL")?.toString()

    fun getCurProcessName(context: Context): String? = Application.getProcessName()

    fun getCurrentAddress(): String? = mmkv.decodeString("current_address")

    fun getCurrentCity(): String? = mmkv.decodeString("current_city")

    fun setCurrentCity(city: String) {
        mmkv.encode("current_city", city)
    }

    fun getAppInfo(): AppInfo? = decodeJson("app_info", AppInfo::class.java)

    fun saveAppInfo(info: AppInfo) {
        mmkv.encode("app_info", gson.toJson(info))
    }

    fun getAppConfig(): AppConfig? = decodeJson("app_config", AppConfig::class.java)

    fun saveAppConfig(config: AppConfig) {
        mmkv.encode("app_config", gson.toJson(config))
    }

    fun getLoginRespData(): LoginRespData? = decodeJson("login_resp_data", LoginRespData::class.java)

    fun getToken(): String? = getLoginRespData()?.token

    fun getUsername(): String? = mmkv.decodeString("username")

    fun getPassword(): String? = mmkv.decodeString("password")

    fun getUserId(): String? = getLoginRespData()?.userInfo?.id

    /**
     * Stores a login: the account, its password when it logged in by password, and the server's
     * answer.
     */
    fun saveLogin(username: String, password: String?, data: LoginRespData?) {
        mmkv.encode("username", username)
        // A null password leaves any earlier stored password in place rather than clearing it.
        password?.let { mmkv.encode("password", it) }
        data?.let { mmkv.encode("login_resp_data", gson.toJson(it)) }
    }

    /**
     * The username and password keys are kept, so they can still be read after logout;
     * clearUsername and clearPassword remove them separately.
     */
    fun clearLogin() {
        mmkv.removeValueForKey("login_resp_data")
        mmkv.removeValueForKey("auto_login")
    }

    fun clearUsername() {
        mmkv.removeValueForKey("username")
    }

    fun clearPassword() {
        mmkv.removeValueForKey("password")
    }

    /**
     * A mainland mobile number: 11 digits from 13 to 19; without strict, any 11 digits from 1.
     */
    fun isPhoneNumRight(phone: String?, strict: Boolean = true): Boolean =
        phone != null && phone.matches(Regex(if (strict) "1[3-9]\\d{9}" else "1\\d{10}"))

    /**
     * vipExpires is compared with the current epoch milliseconds. With no login or no expiry, the
     * default 0 is never greater, so the user counts as not VIP. An expiry 1000 ms ahead keeps the
     * user VIP until that moment.
     */
    fun isVip(): Boolean = (getLoginRespData()?.userInfo?.vipExpires ?: 0) > System.currentTimeMillis()

    /**
     * True only when an app config is stored and its wxAppId is non-empty.
     */
    fun supportWxPay(): Boolean = !getAppConfig()?.wxAppId.isNullOrEmpty()

    /**
     * Detects the payment SDK by whether its PayTask class can be loaded; nothing in it is called.
     */
    fun supportAlipay(): Boolean = try {
        Class.forName("com.alipay.sdk.app.PayTask")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
