/*
 * Passes a user's settings through from UserSettingsDao as LiveData, adding no threading or logic
 * of its own.
 */
package fit.moling.privatealbum.data.source

import androidx.lifecycle.LiveData
import fit.moling.privatealbum.data.dao.UserSettingsDao
import fit.moling.privatealbum.data.entity.UserSettings

class UserSettingsDataSource(private val dao: UserSettingsDao) {

    /**
     * The user's settings, updated whenever they are saved; null while the user has none.
     */
    fun findByUsername(username: String): LiveData<UserSettings> = dao.observeByUsername(username)
}
