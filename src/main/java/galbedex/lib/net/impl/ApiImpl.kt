/*
 * Implements the Api interface by turning each app action into an asynchronous HTTP request. The
 * actions cover login and accounts, couple and friend links, location sharing, messages, audio
 * calls, goods and orders, and app info and config. Every endpoint method goes through one generic
 * helper (post, postForm, postJsonBody, delete or get), which prefixes the mutable baseUrl and
 * attaches headers built fresh by buildRequestConfig. Replies are parsed by GsonBodyConverter and
 * adapted from NetCallback's onSuccess/onError to the caller's callback, with failures reported as
 * code -1. The base URL, header names and some paths come from native functions in api-lib, which
 * the companion object loads first.
 */
package galbedex.lib.net.impl

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.github.commons.base.AppEnv
import com.github.commons.util.FileUtils
import com.github.commons.util.LogUtil
import com.github.commons.util.NetworkUtils
import com.github.jalvovia.Http
import com.github.jalvovia.RequestConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.*
import galbedex.lib.net.Api
import galbedex.lib.net.GsonBodyConverter
import galbedex.lib.net.callback.Callback
import galbedex.lib.net.callback.NetCallback
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import http.RequestCallback
import retrofit2.Converter
import java.net.URLEncoder

/**
 * Per-instance state is the base URL, the timeout, one Gson, and two throttle markers used by
 * getAppInfo and getAppConfig. None of these fields is volatile or guarded by a lock.
 */
class ApiImpl : Api {

    /**
     * Holds the wall-clock millis of the last network fetch started by getAppInfo. It starts at 0,
     * so the first call always falls outside the 2-second window.
     */
    private var lastAppInfoRequestTime = 0L
    /**
     * Filled from the native baseUrl() during construction, which works only because the companion
     * init has already loaded api-lib. Each helper reads this field when composing the URL, so
     * setBaseUrl affects only requests built afterwards.
     */
    private var baseUrl = baseUrl()
    /**
     * A single Gson instance used to build JSON bodies and log lines, and returned by gson().
     */
    private val gson = Gson()
    /**
     * Copied into RequestConfig.timeout for every request, defaulting to 20. A change through
     * setCallTimeout applies from the next request on.
     */
    private var callTimeoutSeconds = 20
    /**
     * Set true only after a config response that was successful and carried data. It lets a forced
     * getAppConfig within 500 ms of the last attempt skip the network. It is never set back to
     * false, and a new process starts with it false.
     */
    private var appConfigLoaded = false


    /**
     * Builds a new RequestConfig for each request, so the timestamp, sign and token are current
     * every time. Every HTTP helper at the bottom of the class calls this first.
     */
    private fun buildRequestConfig(): RequestConfig {
        return RequestConfig().also { config ->
            config.timeout = callTimeoutSeconds

            // 添加请求头
            HashMap<String, String>().also {
                // The empty map is attached to the config before it is filled. Because it is the
                // same object, every header added below still ends up on the request.
                config.headers = it
                // Header keys are returned by native functions in api-lib; only the values are
                // computed here.
                it[headerAppId()] = AppUtils.getPackageName()
                // The app name is URL-encoded as UTF-8, so spaces become '+' and non-ASCII
                // characters become %XX escapes. For example, "My App" is sent as "My+App".
                it[headerAppName()] = URLEncoder.encode(AppUtils.getAppName(), "utf-8")
                // The version code is sent as its decimal string, e.g. 42 becomes "42".
                it[headerVersion()] = AppUtils.getVersionCode().toString()
                it[headerChannel()] = AppUtils.getChannel()
                // 添加timestamp和sign参数
                val timestamp = System.currentTimeMillis().toString()
                // The same timestamp string is used here and inside the sign below, so both
                // headers agree within one request. With timestamp "1234", the sign is the MD5 of
                // packageName + ".1234".
                it[headerTimestamp()] = timestamp

                // sign = md5(包名 + "." + timestamp)
                it[headerSign()] = FileUtils.getMD5Code(AppUtils.getPackageName() + "." + timestamp)

                // Model, brand and manufacturer come straight from android.os.Build and are put in
                // as they are, without the encoding applied to the app name.
                it.put(headerModel(), Build.MODEL)
                it.put(headerBrand(), Build.BRAND)
                it.put(headerManufacturer(), Build.MANUFACTURER)

                // The token header is added only for a non-null, non-empty token, so requests made
                // without a stored token carry no token key at all.
                AppUtils.getToken()?.let { token ->
                    if (token.isNotEmpty()) {
                        // Unlike the other header keys, this key is a Kotlin literal rather than a
                        // native lookup.
                        it["token"] = token
                    }
                }
            }
        }
    }

    /**
     * Returns a new mutable map on each call holding the four fields most endpoints share. Callers
     * add their own keys inside also { } without affecting other requests. Values are typed Any,
     * so the version code stays an Int until the HTTP layer serializes it.
     */
    private fun baseParams(): HashMap<String, Any> {
        return HashMap<String, Any>().also {
            it["version"] = AppUtils.getVersionCode()
            // 通道号
            it["channel"] = AppUtils.getChannel()
            // 当前app名称
            it["appName"] = AppUtils.getAppName()
            // 当前app包名
            it["appId"] = AppUtils.getPackageName()
        }
    }

    /**
     * Builds a query string from params. For example, {a=1, b=x} gives "?a=1&b=x". Each value is
     * appended through its toString form. Entry order follows the map's iteration order, which for
     * a HashMap is not defined.
     */
    override fun toGetParams(params: Map<String, Any>): String {
        val builder = StringBuilder("?")
        params.entries.forEach {
            // Comparing the buffer to "?" puts a separator before every entry except the first. It
            // copies the buffer to a String on each pass, which costs little for maps this small.
            if (builder.toString() != "?") {
                builder.append("&")
            }
            builder.append("${it.key}=${it.value}")
        }
        // An empty map yields just "?", which the get overload with params still appends to the
        // URL.
        return builder.toString()
    }

    /**
     * 用户登录
     */
    override fun loginByCode(username: String, code: String, callback: RespDataCallback<LoginRespData>?) {
        // Code login adds isCharge and a location to the base fields. The location is the exact
        // address if there is one, otherwise the city, and the address key is left out when both
        // are null or empty.
        val params = baseParams().also {
            it["username"] = username
            it["code"] = code
            it["isCharge"] = AppUtils.isCharge()
            val currentAddress = AppUtils.getCurrentAddress()
            if (!currentAddress.isNullOrEmpty()) {
                it["address"] = currentAddress
            } else {
                val currentCity = AppUtils.getCurrentCity()
                if (!currentCity.isNullOrEmpty()) {
                    it["address"] = currentCity
                }
            }
        }
        // The reply is parsed as LoginResp. On success, the server's flag, code, message and data
        // go to the optional callback unchanged.
        postForm(
            codeLoginPath(), params, GsonBodyConverter(LoginResp::class.java),
            object : NetCallback<LoginResp>(LoginResp::class.java) {
                override fun onSuccess(resp: LoginResp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    // The error path always passes a non-null message. An IOException with no
                    // message, for example, reports "java.io.IOException", with code -1 and null
                    // data.
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 设置请求超时时间
     */
    override fun setCallTimeout(seconds: Int) {
        // buildRequestConfig reads this value per request, so calls already enqueued keep the
        // timeout they were built with.
        this.callTimeoutSeconds = seconds
    }

    /**
     * Reduces the reply to one boolean: the response's isSuccessful flag, or false for any failure
     * delivered to onError. No code or message reaches the caller.
     */
    override fun checkTokenExpires(checkOnly: Boolean, callback: ResultCallback?) {
        get(
            checkTokenExpiresPath(), GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResult(resp.isSuccessful)
                }

                override fun onError(t: Throwable) {
                    callback?.onResult(false)
                }
            }
        )
    }

    /**
     * Sends no username or credential field; the only identifying data is the token header from
     * buildRequestConfig, which is left out when no token is stored. The non-null callback
     * receives only true or false.
     */
    override fun loginByToken(callback: ResultCallback) {
        val params = baseParams().also {
            it["isCharge"] = AppUtils.isCharge()
            val currentAddress = AppUtils.getCurrentAddress()
            if (!currentAddress.isNullOrEmpty()) {
                it["address"] = currentAddress
            } else {
                val currentCity = AppUtils.getCurrentCity()
                if (!currentCity.isNullOrEmpty()) {
                    it["address"] = currentCity
                }
            }
        }
        postForm(
            loginByTokenPath(), params, GsonBodyConverter(LoginResp::class.java),
            object : NetCallback<LoginResp>(LoginResp::class.java) {
                override fun onSuccess(resp: LoginResp) {
                    callback.onResult(resp.isSuccessful)
                }

                override fun onError(t: Throwable) {
                    callback.onResult(false)
                }
            }
        )
    }

    /**
     * 用户注册
     */
    override fun register(username: String, password: String, callback: RespCallback) {
        // The password goes out only as the digest from FileUtils.getMD5Code, never as the raw
        // string. loginByPassword and changePassword use the same digest, so values stay
        // comparable across these calls.
        val params = baseParams().also {
            it["username"] = username
            it["password"] = FileUtils.getMD5Code(password)
        }

        // Sent as form fields through postForm, so the base fields, username and digest travel
        // together in one POST.
        postForm(
            registerPath(),
            params,
            GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 修改密码
     */
    override fun changePassword(username: String, oldPassword: String, newPassword: String, callback: RespCallback) {
        // Both passwords are digested the same way as in register. The server therefore receives
        // two digests and never the plain text.
        val params = baseParams().also {
            it["username"] = username
            it["oldPassword"] = FileUtils.getMD5Code(oldPassword)
            it["newPassword"] = FileUtils.getMD5Code(newPassword)
        }

        postForm(
            changePasswordPath(), params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Uses the body-less delete overload with no parameters, so the account is identified only by
     * the request headers, including the token when one is stored.
     */
    override fun deleteAccount(callback: RespCallback?) {
        // 注销账号
        delete(
            deleteAccountPath(), GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 用户登录
     */
    override fun loginByPassword(username: String, password: String, callback: RespDataCallback<LoginRespData>?) {
        // Matches loginByCode except that it sends the password digest in place of the code. The
        // address falls back from the exact address to the city, or is omitted, in the same way.
        val params = baseParams().also {
            it["username"] = username
            it["password"] = FileUtils.getMD5Code(password)
            it["isCharge"] = AppUtils.isCharge()
            val currentAddress = AppUtils.getCurrentAddress()
            if (!currentAddress.isNullOrEmpty()) {
                it["address"] = currentAddress
            } else {
                val currentCity = AppUtils.getCurrentCity()
                if (!currentCity.isNullOrEmpty()) {
                    it["address"] = currentCity
                }
            }
        }

        postForm(
            loginByPasswordPath(), params, GsonBodyConverter(LoginResp::class.java),
            object : NetCallback<LoginResp>(LoginResp::class.java) {
                override fun onSuccess(resp: LoginResp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * POST to a literal path with no fields; as with the other parameter-less calls, only the
     * headers go with it.
     */
    override fun logout(callback: RespCallback?) {
        post(
            "/logout", GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Answers from the cached AppInfo when there is one, then refreshes it from the network unless
     * a fetch started under 2 s ago. The callback fires at most once per call. Example: call A at
     * t=0 with an empty cache starts a fetch. Call B at t=1000 is throttled and reads the cache
     * again at t=2500. If A's reply has been saved by then, B gets it; otherwise B gets a failure
     * with code -1.
     */
    override fun getAppInfo(callback: RespDataCallback<AppInfo>?) {
        // A local flag captured by the lambdas below. It becomes true only when a cached value was
        // delivered synchronously, so the later paths skip the callback.
        var responded = false
        // Reads the persisted AppInfo that saveAppInfo writes after a successful fetch.
        val appInfo = AppUtils.getAppInfo()
        // 如果缓存中有数据则直接响应
        appInfo?.let {
            LogUtil.d("MKMP-API", "使用缓存的应用相关信息 = ${gson.toJson(it)}")
            if (callback != null) {
                callback.onResponse(true, 200, "成功", it)
            }
            responded = true
        }

        // 更新应用相关信息
        if (System.currentTimeMillis() - this.lastAppInfoRequestTime < 2_000) {
            if (callback != null) {
                // The handler is bound to the main looper, so the delayed check runs on the main
                // thread 1.5 s later. That gives the fetch already in flight time to save a fresh
                // value.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // When the cache already answered synchronously, this check makes the delayed
                    // block do nothing, keeping the callback to one invocation.
                    if (!responded) {
                        // Re-reads the cache rather than using the earlier value, so a value saved
                        // by the in-flight fetch during the delay is picked up.
                        val appInfo = AppUtils.getAppInfo()
                        if (appInfo != null) {
                            callback.onResponse(true, 200, "成功", appInfo)
                            LogUtil.d("MKMP-API", "应用相关信息已保存：" + gson.toJson(appInfo))
                        } else {
                            callback.onResponse(false, -1, "失败", null)
                        }
                    }
                }, 1500L)
            }
            // Returns without updating lastAppInfoRequestTime, so the window keeps counting from
            // the fetch that actually went out.
            return
        }
        // Stamped before the request is enqueued, so a second call arriving while this fetch is in
        // flight falls into the window above.
        this.lastAppInfoRequestTime = System.currentTimeMillis()
        get(getAppInfoPath(), GsonBodyConverter(AppInfoResp::class.java),
            object : NetCallback<AppInfoResp>(AppInfoResp::class.java) {
                override fun onSuccess(resp: AppInfoResp) {
                    // The cache is updated even when the caller was already answered from the old
                    // cache, so the next call sees the newer value.
                    if (resp.isSuccessful && resp.data != null) {
                        AppUtils.saveAppInfo(resp.data!!)
                    }
                    // Skipped when the cache answered, so a caller served from the cache never
                    // also receives the network result.
                    if (!responded) {
                        callback?.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                    }
                }

                override fun onError(t: Throwable) {
                    if (!responded) {
                        callback?.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                    }
                }
            })
    }

    /**
     * 提交意见反馈
     */
    override fun submitFeedback(content: String, callback: ResultCallback) {
        // Does not use baseParams. It sends the version name rather than the version code,
        // together with the channel and the content, and has no appName or appId fields.
        val params = HashMap<String, Any>().also {
            it["version"] = AppUtils.getVersionName()
            // 通道号
            it["channel"] = AppUtils.getChannel()
            // 反馈内容
            it["content"] = content
        }
        postForm("/feedback/add", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResult(resp.isSuccessful)
                }

                override fun onError(t: Throwable) {
                    callback.onResult(false)
                }
            })
    }

    /**
     * date is joined into the query string exactly as it is passed.
     */
    override fun getAlmanac(date: String, callback: RespDataCallback<Almanac>) {
        get(
            "/juhe/almanac?date=" + date, GsonBodyConverter(AlmanacResp::class.java),
            object : NetCallback<AlmanacResp>(AlmanacResp::class.java) {
                override fun onSuccess(resp: AlmanacResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * Both date and name are inserted into the query as passed. The parsed data reaches the
     * callback unchanged, or null with code -1 on error.
     */
    override fun getConstellation(date: String, name: String, callback: RespDataCallback<Constellation>) {
        get(
            "/juhe/constellation?date=$date&consName=$name", GsonBodyConverter(ConstellationResp::class.java),
            object : NetCallback<ConstellationResp>(ConstellationResp::class.java) {
                override fun onSuccess(resp: ConstellationResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 查询配对信息
     */
    override fun getCouple(callback: RespDataCallback<Couple>) {
        get(
            "/couple/query", GsonBodyConverter(CoupleResp::class.java),
            object : NetCallback<CoupleResp>(CoupleResp::class.java) {
                override fun onSuccess(resp: CoupleResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 拍一拍
     */
    override fun pokeCouple(callback: RespCallback) {
        get(
            "/couple/poke", GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * mapOf builds an immutable one-entry map, which postForm accepts because it only needs a
     * Map<String, Any>. No base fields are added here.
     */
    override fun bind(username: String, callback: RespCallback) {
        val params = mapOf(
            "username" to username
        )
        postForm(
            "/couple/bind", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 回应邀请
     */
    override fun replyBindRequest(reqUserId: String, agree: Boolean, callback: RespCallback) {
        // agree is stored as a Boolean in the field map; how it is rendered as form text is left
        // to the Http layer.
        val params = HashMap<String, Any>().also {
            it["reqUserId"] = reqUserId
            it["agree"] = agree
        }
        postForm(
            "/couple/bind/callback", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 解除情侣关系
     */
    override fun unbind(coupleId: Int, callback: RespCallback) {
        // The couple id is sent as an Int field under the key "id".
        val params = mapOf(
            "id" to coupleId
        )
        postForm(
            "/couple/unbind", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 查询当前密友列表
     */
    override fun getFriendList(callback: RespDataCallback<List<Friend>>) {
        get(
            "/friend/share/list", GsonBodyConverter(FriendsResp::class.java),
            object : NetCallback<FriendsResp>(FriendsResp::class.java) {
                override fun onSuccess(resp: FriendsResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 请求某人的现在的位置
     */
    override fun requestLocateFriend(username: String, callback: RespCallback) {
        // The username is the only form field; baseParams is not included.
        val params = mapOf(
            "username" to username
        )
        postForm(
            "/friend/share/add", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 删除密友关系
     */
    override fun deleteFriend(id: Int, callback: RespCallback) {
        // The friend-link id is sent as an Int field named "id", the same key unbind uses for the
        // couple id.
        val params = mapOf(
            "id" to id
        )
        postForm(
            "/friend/share/delete", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 查询对方是否允许你看他的位置
     */
    override fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>) {
        get(
            "/friend/share/authorized/list", GsonBodyConverter(LocationAuthorizedResp::class.java),
            object : NetCallback<LocationAuthorizedResp>(LocationAuthorizedResp::class.java) {
                override fun onSuccess(resp: LocationAuthorizedResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 同意或者不同意请求查看位置
     */
    override fun replyLocationRequest(observerId: String, agree: Boolean, callback: RespCallback) {
        // Two form fields: the observer's id and the Boolean decision.
        val params = mapOf(
            "observerId" to observerId,
            "agree" to agree
        )
        postForm(
            "/friend/share/locreqcallback", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 获取指定时间段内的位置路径点
     */
    override fun getLocationPath(
        userId: String, startTime: Long, endTime: Long,
        page: Int, size: Int, callback: RespDataCallback<List<LocationPoint>>
    ) {
        // startTime and endTime are passed as Longs without conversion, so their unit is whatever
        // the caller uses. Paging goes out as form fields in a POST, not as query parameters.
        val params = HashMap<String, Any>().also {
            it["targetUserId"] = userId
            it["startTime"] = startTime
            it["endTime"] = endTime
            it["page"] = page
            it["size"] = size
        }
        postForm(
            "/location/record/list", params, GsonBodyConverter(LocationPointsResp::class.java),
            object : NetCallback<LocationPointsResp>(LocationPointsResp::class.java) {
                override fun onSuccess(resp: LocationPointsResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 查询指定user的最新经纬度信息（一次性获取，不保持连接）
     */
    override fun getLatestLocation(userId: String, callback: RespDataCallback<LatestLocation>) {
        get(
            "/location/latest?observedId=$userId", GsonBodyConverter(LatestLocationResp::class.java),
            object : NetCallback<LatestLocationResp>(LatestLocationResp::class.java) {
                override fun onSuccess(resp: LatestLocationResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 请求对方（密友）上传当前位置
     */
    override fun requestFriendCurrentLocation(observedId: String, callback: RespDataCallback<LatestLocation>?) {
        get(
            "/location/2/req/upload?observedId=$observedId", GsonBodyConverter(LatestLocationResp::class.java),
            object : NetCallback<LatestLocationResp>(LatestLocationResp::class.java) {
                override fun onSuccess(resp: LatestLocationResp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * 请求对方上传位置
     */
    override fun requestHalfUploadLocation(targetId: String, callback: RespCallback?) {
        // A single targetId form field; the callback is optional.
        val params = mapOf(
            "targetId" to targetId
        )
        postForm(
            "/location/req/upload", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 上传当前位置
     */
    override fun uploadCurrentLocation(location: RealtimeLocation, callback: RespCallback?) {
        // The location goes out as a JSON body serialized by the shared Gson rather than as form
        // fields. Gson's default settings leave null properties out of the JSON.
        val text = gson.toJson(location)
        postJsonBody(
            "/location/2/notify/current", text, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * 批量上传位置
     */
    override fun uploadLocationBatch(list: List<LocationPoint>, callback: RespCallback?) {
        // The whole list becomes one JSON array in a single request; an empty list sends [].
        val text = gson.toJson(list)
        postJsonBody(
            "/location/upload/batch", text, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Sends the same JSON shape as uploadCurrentLocation but to a different path.
     */
    override fun notifyLocationToHalf(location: RealtimeLocation, callback: RespCallback?) {
        // 通知对方当前位置
        val text = gson.toJson(location)
        postJsonBody(
            "/location/notify/current", text, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Fire-and-forget: both callbacks are empty, so the outcome is never reported. orderId is
     * joined into the query as passed.
     */
    override fun cancelOrder(orderId: String) {
        get(
            cancelOrderPath() + "?orderId=$orderId", GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                }

                override fun onError(t: Throwable) {
                }
            }
        )
    }

    /**
     * Uses the get overload with params, so the base fields are appended as a query string through
     * toGetParams.
     */
    override fun getRemainingDuration(callback: RespDataCallback<RemainingDuration>) {
        get(
            "/pano/call/audio/remaining/duration", baseParams(),
            GsonBodyConverter(RemainingDurationResp::class.java),
            object : NetCallback<RemainingDurationResp>(RemainingDurationResp::class.java) {
                override fun onSuccess(resp: RemainingDurationResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * With page=1 and size=20, the query carries page=1 and size=20 alongside the four base
     * fields, in HashMap iteration order.
     */
    override fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>) {
        val params = baseParams().also {
            it["page"] = page
            it["size"] = size
        }
        get(
            "/call/record/list", params, GsonBodyConverter(CallRecordResp::class.java),
            object : NetCallback<CallRecordResp>(CallRecordResp::class.java) {
                override fun onSuccess(resp: CallRecordResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * page and size are formatted directly into the path, e.g. "?page=2&size=10", without base
     * fields.
     */
    override fun getUnreadMessages(page: Int, size: Int, callback: RespDataCallback<List<Msg>>) {
        get(
            "/msg/unread/list?page=$page&size=$size", GsonBodyConverter(MsgResp::class.java),
            object : NetCallback<MsgResp>(MsgResp::class.java) {
                override fun onSuccess(resp: MsgResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * Delegates to the list overload with a one-element list, so id 7 is sent as the JSON array
     * [7].
     */
    override fun markMessageRead(id: Int, callback: RespCallback?) {
        markMessageRead(listOf(id), callback)
    }

    /**
     * Fire-and-forget: the base fields plus the target user and channel are posted, and the reply
     * is ignored.
     */
    override fun notifyRefuseAnswerCall(targetUserId: String, channelId: String) {
        val params = baseParams().also {
            it["targetUserId"] = targetUserId
            it["channelId"] = channelId
        }
        postForm(
            "/pano/call/audio/refuse/answer", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                }

                override fun onError(t: Throwable) {
                }
            }
        )
    }

    /**
     * The ids are serialized into a JSON array of numbers, e.g. [3,5], and posted as the body.
     */
    override fun markMessageRead(ids: List<Int>, callback: RespCallback?) {
        val text = gson.toJson(ids)
        postJsonBody(
            "/msg/mark/read/v2", text, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback?.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Forwards the parsed contact list, or null with code -1 on failure.
     */
    override fun getCallContactList(callback: RespDataCallback<List<Contact>>) {
        get(
            "/call/contact/list", GsonBodyConverter(ContactResp::class.java),
            object : NetCallback<ContactResp>(ContactResp::class.java) {
                override fun onSuccess(resp: ContactResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * The reply is parsed into UserInfoResp, but the callback only receives the success flag, code
     * and message.
     */
    override fun getUserInfo(callback: RespCallback) {
        get(
            getUserInfoPath(), GsonBodyConverter(UserInfoResp::class.java),
            object : NetCallback<UserInfoResp>(UserInfoResp::class.java) {
                override fun onSuccess(resp: UserInfoResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Builds a Contact with only name and phone set. Gson's default settings leave the remaining
     * null fields out of the JSON.
     */
    override fun addCallContact(name: String, phone: String, callback: RespCallback) {
        val contact = Contact().also {
            it.name = name
            it.phone = phone
        }
        val text = gson.toJson(contact)
        postJsonBody(
            "/call/contact/add", text, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * The id becomes the last path segment, e.g. 12 gives "/call/contact/delete/12".
     */
    override fun deleteCallContact(id: Int, callback: RespCallback) {
        delete(
            "/call/contact/delete/$id", GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * The phone number is sent under the key "username", with anonymous and channelId alongside as
     * form fields and no base fields.
     */
    override fun dial(phone: String, anonymous: Boolean, channelId: String, callback: RespCallback) {
        val params = HashMap<String, Any>().also {
            it["username"] = phone
            it["anonymous"] = anonymous
            it["channelId"] = channelId
        }
        postForm(
            "/pano/call/audio/dial", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * channelId is joined into the query as passed; the parsed token info is forwarded unchanged.
     */
    override fun getPanoTokenInfo(channelId: String, callback: RespDataCallback<PanoTokenInfo>) {
        get(
            "/pano/call/audio/auth/token?channelId=$channelId", GsonBodyConverter(PanoTokenInfoResp::class.java),
            object : NetCallback<PanoTokenInfoResp>(PanoTokenInfoResp::class.java) {
                override fun onSuccess(resp: PanoTokenInfoResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * Fire-and-forget: posts the channel and the duration as an Int, with empty callbacks.
     */
    override fun notifyEnd(channelId: String, duration: Int) {
        val params = mapOf(
            "channelId" to channelId,
            "duration" to duration
        )
        postForm(
            "/pano/call/audio/notify/end", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                }

                override fun onError(t: Throwable) {
                }
            }
        )
    }

    /**
     * The username is URL-encoded as UTF-8 before being appended, so "a b" is sent as "a+b" and
     * non-ASCII text as %XX escapes.
     */
    override fun isUserExists(username: String, callback: RespCallback) {
        get(
            userExistsPath() + "?username=" + URLEncoder.encode(username, "utf-8"), GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Affects only requests built after this call, since each helper reads baseUrl when it
     * composes the URL.
     */
    override fun setBaseUrl(url: String) {
        this.baseUrl = url
    }

    /**
     * The phone number is the last path segment of a GET with no other parameters.
     */
    override fun askIfCanCall(phone: String, callback: RespCallback) {
        get(
            "/pano/call/audio/query/avl/$phone", GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * Fire-and-forget: the base fields plus the caller's id and availability are sent, and reason
     * is included only when non-empty.
     */
    override fun notifyIfCanCall(fromUserId: String, canCall: Boolean, reason: String?) {
        val params = baseParams().also {
            it["userId"] = fromUserId
            it["canCall"] = canCall
            // TextUtils.isEmpty is true for both null and "", so the !! below runs only on a
            // non-null string.
            if (!TextUtils.isEmpty(reason)) {
                it["reason"] = reason!!
            }
        }
        postForm(
            "/pano/call/audio/notify/avl", params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                }

                override fun onError(t: Throwable) {
                }
            }
        )
    }

    /**
     * Throttles config fetches with a time stamp persisted in MMKV, so the limit holds across
     * restarts. An absent key reads as 0, so the first call always fetches. Unforced calls skip
     * for 30 minutes after the last attempt. Forced calls skip only within 500 ms, and only if
     * this instance has already loaded a config.
     */
    override fun getAppConfig(force: Boolean, callback: Callback?) {
        val lastRequestTime = MMKV.defaultMMKV().decodeLong("last_get_config_time")
        // With the last attempt at t=0, an unforced call at 10 minutes skips. A forced call at 300
        // ms skips only if the config is loaded, and a forced call at 600 ms always fetches.
        if ((!force && System.currentTimeMillis() - lastRequestTime < 30 * 60 * 1000L) ||
            (force && System.currentTimeMillis() - lastRequestTime < 500L && appConfigLoaded)) {
            // A skipped call still invokes the callback, the same way a finished fetch does.
            callback?.onCallback()
            return
        }
        // The attempt time is saved before the request. Calls arriving while it is in flight
        // therefore skip, a success keeps the stamp, and onError removes it.
        MMKV.defaultMMKV().encode("last_get_config_time", System.currentTimeMillis())

        // Unlike the login calls, the address key is always present here. It holds the exact
        // address with isExactAddress true, or else the city (or "") with isExactAddress false.
        val params = baseParams().also {
            val currentAddress = AppUtils.getCurrentAddress()
            if (!currentAddress.isNullOrEmpty()) {
                it["address"] = currentAddress
                it["isExactAddress"] = true
            } else {
                val currentCity = AppUtils.getCurrentCity()
                it["address"] = currentCity ?: ""
                it["isExactAddress"] = false
            }
            // Reports the current Wi-Fi state, read through the application context from AppEnv.
            it["isWifiConnected"] = NetworkUtils.isWifiConnected(AppEnv.get().context)
        }
        postForm(
            getAppConfigPath(), params, GsonBodyConverter(AppConfigResp::class.java),
            object : NetCallback<AppConfigResp>(AppConfigResp::class.java) {
                override fun onSuccess(resp: AppConfigResp) {
                    // The config is saved only when the call succeeded and carried data;
                    // appConfigLoaded and the update event follow from that same condition.
                    if (resp.isSuccessful && resp.data != null) {
                        // 更新配置
                        AppUtils.saveAppConfig(resp.data!!)
                        appConfigLoaded = true
                        LogUtil.d("MKMP-API", "APP配置：" + gson.toJson(resp.data))

                        // 发起事件，通知配置已更新
                        EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED")
                    } else {
                        LogUtil.e("MKMP-API", "APP配置获取失败：${resp.msg}")
                    }
                    // The callback runs on success and on a server-reported failure alike, so
                    // callers only learn that the attempt finished.
                    if (callback != null) {
                        callback.onCallback()
                    }
                }

                override fun onError(t: Throwable) {
                    // Forgets the attempt, so the next call asks again instead of waiting 30 minutes.
                    MMKV.defaultMMKV().removeValueForKey("last_get_config_time")
                    // Logged as an error, and then the callback runs just as in the success path.
                    LogUtil.e("MKMP-API", "APP配置获取失败：${t.message ?: t.javaClass.name}")
                    callback?.onCallback()
                }
            }
        )
    }

    /**
     * The base fields travel as a query string through the get overload with params.
     */
    override fun getGoodsList(callback: RespDataCallback<List<Goods>>) {
        get(
            getGoodsListPath(), baseParams(), GsonBodyConverter(GoodsResp::class.java),
            object : NetCallback<GoodsResp>(GoodsResp::class.java) {
                override fun onSuccess(resp: GoodsResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    override fun placeOrder(goodsId: Int, callback: RespDataCallback<OrderData>) {
        // Does not use baseParams. It sends the channel under the key appChannel, the goods id,
        // and two Booleans from AppUtils that report which payment options are available.
        val params = HashMap<String, Any>().also {
            it["appChannel"] = AppUtils.getChannel()
            it["goodsId"] = goodsId
            it["supportWx"] = AppUtils.supportWxPay()
            it["supportAli"] = AppUtils.supportAlipay()
        }
        postForm(placeOrderPath(), params, GsonBodyConverter(OrderResp::class.java),
            object : NetCallback<OrderResp>(OrderResp::class.java) {
                override fun onSuccess(resp: OrderResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            })
    }

    /**
     * Returns the same instance used internally, so settings applied by callers affect this class
     * too.
     */
    override fun gson(): Gson {
        return this.gson
    }

    /**
     * The order id is the only form field, and the reply's data is parsed as a plain String.
     */
    override fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>) {
        val params = HashMap<String, Any>().also {
            it["orderId"] = orderId
        }
        postForm(queryOrderStatusPath(), params, GsonBodyConverter(StringResp::class.java),
            object : NetCallback<StringResp>(StringResp::class.java) {
                override fun onSuccess(resp: StringResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            })
    }


    /**
     * A POST with no fields or body. Like every helper here, enqueue makes the call asynchronous
     * and the method returns at once.
     */
    override fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newGenericRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * params becomes form fields through setFields. This is the path most endpoint methods use.
     */
    override fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newGenericRequest<T>().setFields(params).setConfig(requestConfig)
            .setUrl(baseUrl + path)
            .setConverter(converter).enqueue(callback)
    }

    /**
     * body must already be a JSON string, because it is passed to setJsonBody unchanged.
     */
    override fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newGenericRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path)
            .setConverter(converter)
            .setJsonBody(body)
            .enqueue(callback)
    }

    /**
     * Uses newBodyRequest rather than newRequest, with no params or body.
     */
    override fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newBodyRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * params is handed to setParams; how they are encoded is decided by the Http library.
     */
    override fun <T> delete(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newBodyRequest<T>().setParams(params).setConfig(requestConfig)
            .setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * Sends a JSON string through jsonBody on a body request, for delete endpoints that expect
     * one.
     */
    override fun <T> delete(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newBodyRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path).setConverter(converter).jsonBody(body).enqueue(callback)
    }

    /**
     * Plain GET; any query must already be in path, as several endpoint methods do.
     */
    override fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path).setConverter(converter).enqueue(callback)
    }

    /**
     * Appends toGetParams(params) directly, so path must carry no query of its own: "/a?x=1" would
     * become "/a?x=1?...".
     */
    override fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>) {
        val requestConfig = buildRequestConfig()
        Http.newRequest<T>().setConfig(requestConfig)
            .setUrl(baseUrl + path + toGetParams(params))
            .setConverter(converter).enqueue(callback)
    }

    /**
     * Native methods bound from api-lib. Calling one before the library is loaded throws
     * UnsatisfiedLinkError. Each returns a string used as the base URL, a header name or an
     * endpoint path.
     */
    private external fun baseUrl(): String
    private external fun headerAppId(): String
    private external fun headerAppName(): String
    private external fun headerVersion(): String
    private external fun headerChannel(): String
    private external fun headerModel(): String
    private external fun headerBrand(): String
    private external fun headerManufacturer(): String
    private external fun headerTimestamp(): String
    private external fun headerSign(): String
    private external fun codeLoginPath(): String
    private external fun registerPath(): String
    private external fun changePasswordPath(): String
    private external fun deleteAccountPath(): String
    private external fun loginByPasswordPath(): String
    private external fun loginByTokenPath(): String
    private external fun getAppInfoPath(): String
    private external fun getUserInfoPath(): String
    private external fun getAppConfigPath(): String
    private external fun getGoodsListPath(): String
    private external fun queryOrderStatusPath(): String
    private external fun cancelOrderPath(): String
    private external fun placeOrderPath(): String
    private external fun userExistsPath(): String
    /**
     * Read only by getRecommendApps.
     */
    private external fun getRecommendAppsPath(): String
    /**
     * Read only by resetPasswordByCode.
     */
    private external fun resetPasswordByCodePath(): String
    /**
     * Read only by checkTokenExpires.
     */
    private external fun checkTokenExpiresPath(): String

    /**
     * A GET with no parameters; the parsed config is forwarded, or null with code -1 on failure.
     */
    override fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>) {
        get(
            getRecommendAppsPath(), GsonBodyConverter(RecommendAppResp::class.java),
            object : NetCallback<RecommendAppResp>(RecommendAppResp::class.java) {
                override fun onSuccess(resp: RecommendAppResp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name, null)
                }
            }
        )
    }

    /**
     * The code goes out as sent, while the new password is digested like the other password
     * fields.
     */
    override fun resetPasswordByCode(username: String, password: String, code: String, callback: RespCallback) {
        val params = baseParams().also {
            it["username"] = username
            it["code"] = code
            it["password"] = FileUtils.getMD5Code(password)
        }

        postForm(
            resetPasswordByCodePath(), params, GsonBodyConverter(Resp::class.java),
            object : NetCallback<Resp>(Resp::class.java) {
                override fun onSuccess(resp: Resp) {
                    callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
                }

                override fun onError(t: Throwable) {
                    callback.onResponse(false, -1, t.message ?: t.javaClass.name)
                }
            }
        )
    }

    /**
     * The companion's init runs when ApiImpl is first initialized, before any instance field
     * initializer such as baseUrl = baseUrl(). That is what makes the native calls resolvable
     * during construction.
     */
    companion object {
        init {
            // If the library cannot be found, UnsatisfiedLinkError is thrown while the class is
            // being initialized.
            System.loadLibrary("api-lib")
        }
    }
}
