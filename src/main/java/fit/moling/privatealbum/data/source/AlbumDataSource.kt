/*
 * Suspend wrappers over AlbumDao. They cover lookups by count, password, name or id, the list of
 * names, and inserts and updates that report success as a Boolean. Unique-constraint clashes come
 * from Room as SQLiteConstraintException and are turned into false here, so callers branch on the
 * result instead of catching.
 */
package fit.moling.privatealbum.data.source

import android.database.sqlite.SQLiteConstraintException
import fit.moling.privatealbum.data.dao.AlbumDao
import fit.moling.privatealbum.data.entity.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A user's albums. Each call runs on the I/O dispatcher, so callers may come from the main thread.
 */
class AlbumDataSource(private val dao: AlbumDao) {

    /**
     * Counts only this user's albums, giving 0 for an unknown username.
     */
    suspend fun getAlbumCount(username: String): Int = withContext(Dispatchers.IO) { dao.count(username) }

    /**
     * The album that this password opens.
     */
    suspend fun getAlbum(username: String, password: String): Album? =
        withContext(Dispatchers.IO) { dao.findByPassword(username, password) }

    /**
     * Returns null when the user has no album with that exact name.
     */
    suspend fun findAlbum(username: String, name: String): Album? = withContext(Dispatchers.IO) { dao.findByName(username, name) }

    suspend fun findAlbumById(username: String, id: String): Album? = withContext(Dispatchers.IO) { dao.findById(username, id) }

    suspend fun getAlbumNames(username: String): List<String> = withContext(Dispatchers.IO) { dao.names(username) }

    /**
     * False when the user already has an album of this name or password.
     */
    suspend fun insertAlbum(album: Album): Boolean = withContext(Dispatchers.IO) {
        try {
            // Room's generated insert throws SQLiteConstraintException on a unique clash, as the
            // DAO comment states.
            dao.insert(album)
            true
        } catch (e: SQLiteConstraintException) {
            // Only constraint errors become false; any other exception still reaches the caller.
            false
        }
    }

    /**
     * False when nothing was updated, or another album of the user has the name or the password.
     */
    suspend fun updateAlbum(album: Album): Boolean = withContext(Dispatchers.IO) {
        try {
            // Room returns the number of rows changed: 1 when the album's key exists, and 0 when
            // it does not, which gives false.
            dao.update(album) > 0
        } catch (e: SQLiteConstraintException) {
            false
        }
    }
}
