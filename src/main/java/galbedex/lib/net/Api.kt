/*
 * Declares the client-side contract for the app's backend by merging the location, call, calendar
 * and app-config interfaces with account, order, message, feedback, goods and login operations,
 * plus generic HTTP helpers. Results come back through callback arguments, and several of those
 * default to null so a caller can issue the request without handling the reply. The generic
 * helpers take a Retrofit Converter that turns the raw ResponseBody into the callback's type;
 * GsonBodyConverter is one such converter. Configuration setters for the base URL and call timeout
 * sit beside the requests.
 */
package galbedex.lib.net

import com.google.gson.Gson
import http.RequestCallback
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.Goods
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.Msg
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.Callback
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Converter

interface Api : LocationApi, CallApi, CalendarApi, AppConfigApi {

    /**
     * GsonBodyConverter parses response bodies with the gson() it gets through MKMP.api().
     */
    fun gson(): Gson

    /**
     * 配置接口域名
     */
    fun setBaseUrl(url: String)

    /**
     * 设置电话超时时长
     */
    fun setCallTimeout(seconds: Int)

    fun placeOrder(goodsId: Int, callback: RespDataCallback<OrderData>)

    fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>)

    fun cancelOrder(orderId: String)

    fun getUnreadMessages(page: Int, size: Int, callback: RespDataCallback<List<Msg>>)

    fun markMessageRead(id: Int, callback: RespCallback?)

    fun markMessageRead(ids: List<Int>, callback: RespCallback?)

    /**
     * Takes the same Map<String, Any> shape the generic get, postForm and delete helpers accept
     * and returns it as a single String.
     */
    fun toGetParams(params: Map<String, Any>): String
    /**
     * 注销
     */
    fun deleteAccount(callback: RespCallback? = null)

    /**
     * 提交反馈
     */
    fun submitFeedback(content: String, callback: ResultCallback)

    /**
     * 获取商品列表
     */
    fun getGoodsList(callback: RespDataCallback<List<Goods>>)

    /**
     * 获取app信息
     */
    fun getAppInfo(callback: RespDataCallback<AppInfo>? = null)


    /**
     * The generic helpers differ only in HTTP method and in how data is sent: a raw string body, a
     * parameter map or nothing. In each one the converter maps the ResponseBody to T for the
     * RequestCallback.
     */
    fun <T> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> get(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> delete(path: String, body: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> delete(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> delete(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    fun <T> post(path: String, converter: Converter<ResponseBody, T>, callback: RequestCallback<T>)

    /**
     * The ResultCallback defaults to null, so the check can be started without a result handler.
     */
    fun checkTokenExpires(checkOnly: Boolean, callback: ResultCallback? = null)

    fun loginByToken(callback: ResultCallback)

    // 密码登录
    fun loginByPassword(username: String, password: String, callback: RespDataCallback<LoginRespData>?)

    // 验证码登录
    fun loginByCode(username: String, code: String, callback: RespDataCallback<LoginRespData>?)

    // 注册
    fun register(username: String, password: String, callback: RespCallback)

    // 修改密码
    fun changePassword(username: String, oldPassword: String, newPassword: String, callback: RespCallback)

    // 验证码重置密码
    fun resetPasswordByCode(username: String, password: String, code: String, callback: RespCallback)

    // 查询用户是否存在
    fun isUserExists(username: String, callback: RespCallback)

    // 查询用户信息
    fun getUserInfo(callback: RespCallback)

    // 登出
    fun logout(callback: RespCallback? = null)

    fun getAppConfig(force: Boolean = false, callback: Callback? = null)
}
