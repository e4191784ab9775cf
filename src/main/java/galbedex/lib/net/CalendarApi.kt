/*
 * Declares an almanac lookup for a date and a named constellation lookup, both taking the date as
 * a String.
 */
package galbedex.lib.net

import galbedex.lib.entity.Almanac
import galbedex.lib.entity.Constellation
import galbedex.lib.net.callback.RespDataCallback

interface CalendarApi {
    fun getAlmanac(date: String, callback: RespDataCallback<Almanac>)

    fun getConstellation(date: String, name: String, callback: RespDataCallback<Constellation>)
}
