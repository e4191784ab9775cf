/*
 * Room access to PwdInputError rows, keyed by username and type. find reads one row and save
 * upserts it. save returns the rowid, which PwdInputErrorDataSource copies back into the entity.
 */
package fit.moling.privatealbum.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import fit.moling.privatealbum.data.entity.PwdInputError;

@Dao
public interface PwdInputErrorDao {

    /**
     * Returns null when nothing has been recorded for this username and type.
     */
    @Query("SELECT * FROM PwdInputError WHERE username = :username AND type = :type LIMIT 1")
    PwdInputError find(String username, String type);

    /**
     * Replaces the row of the same username and type.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(PwdInputError error);
}
