/*
 * Reports an outcome with code and message plus an optional, nullable T payload.
 */
package galbedex.lib.net.callback

interface RespDataCallback<T> {

    fun onResponse(success: Boolean, code: Int, msg: String, data: T?)
}
