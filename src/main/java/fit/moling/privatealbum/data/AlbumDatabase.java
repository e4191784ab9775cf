/*
 * Room database over four tables, at schema version 1 with no exported schema. Room generates the
 * three abstract DAO getters. The settings DAO is built by hand from UserSettingsDaoImpl and then
 * cached, so every caller shares one instance.
 */
package fit.moling.privatealbum.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import fit.moling.privatealbum.data.dao.AlbumDao;
import fit.moling.privatealbum.data.dao.PrivateImageDao;
import fit.moling.privatealbum.data.dao.PwdInputErrorDao;
import fit.moling.privatealbum.data.dao.UserSettingsDao;
import fit.moling.privatealbum.data.dao.UserSettingsDaoImpl;
import fit.moling.privatealbum.data.entity.Album;
import fit.moling.privatealbum.data.entity.PrivateImage;
import fit.moling.privatealbum.data.entity.PwdInputError;
import fit.moling.privatealbum.data.entity.UserSettings;

@Database(entities = {Album.class, PrivateImage.class, PwdInputError.class, UserSettings.class}, version = 1, exportSchema = false)
public abstract class AlbumDatabase extends RoomDatabase {
    // Created on the first userSettingsDao call and reused afterwards.
    private UserSettingsDao userSettingsDao;

    public abstract AlbumDao albumDao();

    public abstract PrivateImageDao privateImageDao();

    public abstract PwdInputErrorDao pwdInputErrorDao();

    // Synchronized so that concurrent first calls share one UserSettingsDaoImpl rather than each
    // building its own.
    public synchronized UserSettingsDao userSettingsDao() {
        if (userSettingsDao == null) {
            userSettingsDao = new UserSettingsDaoImpl(this);
        }
        return userSettingsDao;
    }
}
