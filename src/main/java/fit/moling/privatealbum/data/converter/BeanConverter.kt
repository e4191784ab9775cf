/*
 * Room calls serialize when it writes a UserSettingsBean column and deserialize when it reads one,
 * with a single Gson instance per converter.
 */
package fit.moling.privatealbum.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import fit.moling.privatealbum.entity.UserSettingsBean

/**
 * Stores UserSettingsBean as JSON text; missing or unreadable text gives the defaults.
 */
class BeanConverter {
    private val gson = Gson()

    @TypeConverter
    fun serialize(bean: UserSettingsBean?): String? = bean?.let { gson.toJson(it) }

    @TypeConverter
    fun deserialize(json: String?): UserSettingsBean =
        json?.let { runCatching { gson.fromJson(it, UserSettingsBean::class.java) }.getOrNull() } ?: UserSettingsBean()
}
