/*
 * Base reply holding a status code and message; 200 succeeds, 302 and 304 flag token states.
 */
package galbedex.lib.entity

open class Resp {
    var code: Int = 0
    var msg: String = ""

    val isSuccessful get() = code == CODE_OK

    val isTokenExpired get() = code == 302

    val isTokenInvalid get() = code == 304

    companion object {
        const val CODE_OK = 200
    }
}
