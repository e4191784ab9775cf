/*
 * Room type converters that map Date to epoch milliseconds, UUID to a compact lowercase string and
 * Boolean to a 0/1 integer, with each pair converting both ways.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DataConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value == null) {
            null
        } else Date(value)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toString(uuid: UUID): String {
        // Drops the dashes and lowercases the result, giving 32 hex characters.
        return uuid.toString().replace("-", "").lowercase(Locale.ENGLISH)
    }

    // Accepts both the dashed form and the compact 32-character form
    @TypeConverter
    fun toUUID(string: String): UUID {
        if (string.contains("-")) {
            return UUID.fromString(string)
        }
        // Reinserts dashes after characters 8, 12, 16 and 20, rebuilding the 8-4-4-4-12 layout
        // that UUID.fromString parses.
        val uuidStr: StringBuilder = StringBuilder()
        uuidStr.append(string.substring(0, 8))
            .append("-")
            .append(string.substring(8, 12))
            .append("-")
            .append(string.substring(12, 16))
            .append("-")
            .append(string.substring(16, 20))
            .append("-")
            .append(string.substring(20))
        return UUID.fromString(uuidStr.toString())
    }

    @TypeConverter
    fun toBoolean(integer: Int?): Boolean {
        // Null maps to false and only 1 maps to true, so 2 also gives false.
        return integer != null && 1 == integer
    }

    @TypeConverter
    fun toInteger(value: Boolean): Int {
        return if (value) 1 else 0
    }
}
