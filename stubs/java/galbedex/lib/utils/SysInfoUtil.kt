// Stand-in for the device identifiers (OAID SDK, IMEI): a device service that is not
// here, so no identifier is known.
package galbedex.lib.utils

import android.content.Context

object SysInfoUtil {

    fun getOaid(context: Context): String? = null

    fun getImei(context: Context): String? = null
}
