/*
 * Suspend access to wrong-password records; both calls switch to the I/O dispatcher before
 * touching the DAO.
 */
package fit.moling.privatealbum.data.source

import fit.moling.privatealbum.data.dao.PwdInputErrorDao
import fit.moling.privatealbum.data.entity.PwdInputError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wrong-password counts per username and type ("login", "album", "no_album").
 */
class PwdInputErrorDataSource(private val dao: PwdInputErrorDao) {

    /**
     * Returns null when no wrong input has been recorded for this username and type.
     */
    suspend fun getPwdInputError(username: String, type: String): PwdInputError? =
        withContext(Dispatchers.IO) { dao.find(username, type) }

    suspend fun savePwdInputError(error: PwdInputError) {
        // save replaces any row with the same username and type. The returned rowid is written
        // into error.id, so the caller's object matches the stored row.
        withContext(Dispatchers.IO) { error.id = dao.save(error).toInt() }
    }
}
