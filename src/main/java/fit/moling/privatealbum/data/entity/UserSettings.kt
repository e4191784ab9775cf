/*
 * UserSettings stores one row per username; BeanConverter turns the UserSettingsBean into a value
 * Room can keep in a column.
 */
package fit.moling.privatealbum.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import fit.moling.privatealbum.data.converter.BeanConverter
import fit.moling.privatealbum.entity.UserSettingsBean

@Entity
@TypeConverters(BeanConverter::class)
class UserSettings {
    @PrimaryKey
    var username = ""
    var bean = UserSettingsBean()
}
