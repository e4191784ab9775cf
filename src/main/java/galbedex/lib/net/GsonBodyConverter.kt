/*
 * Adapts Retrofit's Converter so that a response body is parsed as JSON into the given class with
 * the shared Gson instance.
 */
package galbedex.lib.net

import com.github.jalvovia.exception.ConvertException
import galbedex.lib.MKMP
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonBodyConverter<T>(private val clazz: Class<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody?): T? {
        value?.also {
            // Any parse failure and a null body both surface as ConvertException.
            try {
                return MKMP.api().gson().fromJson(it.string(), clazz)
            } catch (e: Throwable) {
                throw ConvertException(e.message, e)
            }
        }
        throw ConvertException("ResponseBody is null")
    }
}
