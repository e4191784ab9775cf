/*
 * Reports only success; NetCallback's ReloginCallback posts a relogin event on failure.
 */
package galbedex.lib.net.callback

/**
 * 操作接口
 */
interface ResultCallback {
    fun onResult(success: Boolean)
}
