/*
 * Adapts a generic HTTP callback so subclasses get a parsed T through onSuccess, including from
 * error responses whose body converts to T. Successful bodies that are Resp are first checked for
 * token state. An expired token posts a relogin event, and an invalid one starts a token check
 * through MKMP.api(); neither case reaches onSuccess.
 */
package galbedex.lib.net.callback

import com.github.commons.util.LogUtil

import http.RequestCallback

import galbedex.lib.MKMP
import galbedex.lib.entity.Resp
import galbedex.lib.net.GsonBodyConverter

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * respClass is used only to convert error bodies, because the successful body arrives already
 * converted.
 */
abstract class NetCallback<T>(private val respClass: Class<T>) :
    RequestCallback<T> {

    /**
     * 拿到成功的请求，自己去判断业务正确性
     *
     * @param resp 请求结果实体类。可能和 isSuccessful 的结果不一致
     */
    abstract fun onSuccess(resp: T)

    final override fun onResponse(
        response: Response<ResponseBody>,
        successBody: T?,
        errorBody: ResponseBody?
    ) {
        if (response.isSuccessful) {
            // 处理服务器返回的成功数据
            // 可能存在成功的请求，但结果是业务失败。这里就是为了处理这种情况
            if (successBody != null) {
                if (successBody is Resp) { // 检查token状态
                    if (successBody.isTokenExpired) { // token过期，需要重新登录
                        LogUtil.d("NetCallback", "token过期了")
                        EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                        return
                    }
                    if (successBody.isTokenInvalid) { // 尝试刷新登录
                        // This response then gets neither onSuccess nor onError.
                        MKMP.api().checkTokenExpires(false, ReloginCallback())
                        return
                    }
                }
                onSuccess(successBody)
            } else {
                onError(Throwable("响应数据转换错误"))
            }
        } else {
            // 处理服务器返回的异常（http 连接是正常的，后端有抛出异常）
            if (errorBody != null) {
                try { // 尝试拿自定义的错误实体类
                    val body = GsonBodyConverter<T>(respClass).convert(errorBody)
                    // If conversion returns null, the !! throws inside the try, so the call ends
                    // in onError.
                    onSuccess(body!!)
                } catch (e: Exception) {
                    onError(e)
                }
            } else {
                onError(Exception("未知错误，http status = ${response.code()}"))
            }
        }
    }

    internal class ReloginCallback : ResultCallback {

        /**
         * Only failure is acted on; a successful token check posts nothing.
         */
        override fun onResult(success: Boolean) {
            if (!success) {
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
            }
        }
    }
}
