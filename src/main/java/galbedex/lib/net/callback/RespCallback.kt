/*
 * Reports an outcome as a success flag, a numeric code and a message.
 */
package galbedex.lib.net.callback

interface RespCallback {

    fun onResponse(success: Boolean, code: Int, msg: String)
}
