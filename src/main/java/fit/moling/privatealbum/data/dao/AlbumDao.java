/*
 * Room queries over Album, each filtered by username, so a lookup never returns another user's
 * album. A single-row lookup returns null when no row matches, and LIMIT 1 picks one row if
 * several match.
 */
package fit.moling.privatealbum.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import fit.moling.privatealbum.data.entity.Album;

@Dao
public interface AlbumDao {

    @Query("SELECT COUNT(*) FROM Album WHERE username = :username")
    int count(String username);

    /**
     * Matches the password text exactly as it is stored in the column.
     */
    @Query("SELECT * FROM Album WHERE username = :username AND password = :password LIMIT 1")
    Album findByPassword(String username, String password);

    @Query("SELECT * FROM Album WHERE username = :username AND name = :name LIMIT 1")
    Album findByName(String username, String name);

    @Query("SELECT * FROM Album WHERE username = :username AND id = :id LIMIT 1")
    Album findById(String username, String id);

    /**
     * Reads only the name column; with no ORDER BY, the order is unspecified.
     */
    @Query("SELECT name FROM Album WHERE username = :username")
    List<String> names(String username);

    /**
     * Throws SQLiteConstraintException when the user already has the name or the password.
     */
    @Insert
    void insert(Album album);

    /**
     * Matched by primary key, it returns the number of rows changed, which is 0 when the album is
     * not in the table.
     */
    @Update
    int update(Album album);
}
