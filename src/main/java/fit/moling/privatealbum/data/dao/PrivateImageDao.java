/*
 * Room queries over PrivateImage rows, each linked to an album through albumId. count uses a
 * subquery on Album, so the total covers every album that belongs to one user.
 */
package fit.moling.privatealbum.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import fit.moling.privatealbum.data.entity.PrivateImage;

@Dao
public interface PrivateImageDao {

    /**
     * There is no ORDER BY here; PrivateImageDataSource.findByAlbum sorts the result in memory.
     */
    @Query("SELECT * FROM PrivateImage WHERE albumId = :albumId")
    List<PrivateImage> findByAlbum(String albumId);

    @Query("SELECT * FROM PrivateImage WHERE albumId = :albumId AND filename = :filename LIMIT 1")
    PrivateImage findByFilename(String albumId, String filename);

    @Query("SELECT COUNT(*) FROM PrivateImage WHERE albumId IN (SELECT id FROM Album WHERE username = :username)")
    int count(String username);

    /**
     * Returns the new rowid, which PrivateImageDataSource writes back into the image's id.
     */
    @Insert
    long insert(PrivateImage image);

    /**
     * Rows are matched by primary key, and images that are not in the table are skipped.
     */
    @Delete
    void delete(List<PrivateImage> images);
}
