/*
 * Wraps PrivateImageDao. It reads an album's rows and orders them in memory, inserts an image and
 * copies the generated id back into it, and deletes one image or many. Only getCount is a suspend
 * call.
 */
package fit.moling.privatealbum.data.source

import fit.moling.privatealbum.data.dao.PrivateImageDao
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.data.entity.PrivateImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The images of the albums. Calls block, so they run off the main thread; getCount moves there itself.
 */
class PrivateImageDataSource(private val dao: PrivateImageDao) {

    /**
     * The album's images in its sort order: by time or by size, ascending or descending.
     */
    fun findByAlbum(album: Album): List<PrivateImage> {
        // The DAO returns these rows in no particular order.
        val images = dao.findByAlbum(album.id)
        // Any sortMode other than Album.SORT_SIZE sorts by createTime. sortedBy is stable, so
        // images with equal keys keep their row order.
        val sorted = if (album.sortMode == Album.SORT_SIZE) images.sortedBy { it.fileSize } else images.sortedBy { it.createTime }
        // The descending order is the ascending list reversed, so ties flip too: two images of the
        // same size appear in the opposite order.
        return if (album.sortAsc) sorted else sorted.reversed()
    }

    fun findByFilename(albumId: String, filename: String): PrivateImage? = dao.findByFilename(albumId, filename)

    fun insert(image: PrivateImage) {
        // The rowid returned by Room is written into the passed image, so the caller's object
        // carries its id after the insert.
        image.id = dao.insert(image).toInt()
    }

    /**
     * Wraps the single image in a list so it can reuse the batch delete.
     */
    fun delete(image: PrivateImage) = dao.delete(listOf(image))

    fun deleteAll(images: List<PrivateImage>) = dao.delete(images)

    suspend fun getCount(username: String): Int = withContext(Dispatchers.IO) { dao.count(username) }
}
