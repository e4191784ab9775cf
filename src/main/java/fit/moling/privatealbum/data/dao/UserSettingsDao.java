/*
 * A plain interface rather than a Room @Dao. AlbumDatabase supplies its UserSettingsDaoImpl
 * implementation.
 */
package fit.moling.privatealbum.data.dao;

import androidx.lifecycle.LiveData;

import fit.moling.privatealbum.data.entity.UserSettings;

/**
 * The settings of each user, one row per username.
 */
public interface UserSettingsDao {

    void save(UserSettings setting);

    UserSettings findByUsername(String username);

    LiveData<UserSettings> observeByUsername(String username);
}
