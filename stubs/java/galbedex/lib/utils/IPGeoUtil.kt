// Stand-in for the IP geolocation services (outside services with no network here):
// every lookup answers at once that no place is known.
package galbedex.lib.utils

object IPGeoUtil {

    fun getClientGeo(callback: (ip: String?, address: String?) -> Unit) = callback(null, null)

    fun getGeo126Net(ip: String, callback: (String?) -> Unit) = callback(null)

    fun getGeoIpApi(ip: String, callback: (String?) -> Unit) = callback(null)

    fun getGeoDouyacun(token: String, ip: String, callback: (String?) -> Unit) = callback(null)
}
