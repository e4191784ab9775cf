package fit.moling.privatealbum

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where the app keeps its data: the album database, each album's encrypted files, and the folder
 * in shared storage's Pictures that exported pictures go to.
 */
class AppConfig(private val context: Context) {

    fun databaseName() = "private_album.db"

    fun albumDir(albumId: String) = File(context.filesDir, "albums/$albumId").apply { mkdirs() }

    fun privateDir() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "私密相册").apply { mkdirs() }
}
