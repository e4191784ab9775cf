/*
 * Builds and splits the names of album files and finds a picture's file. encryptedName joins a
 * hash of user and full file name with the encoded bare name, parts splits at the first underscore
 * and decodes the rest, and path puts the stored name inside the album's directory.
 */
package fit.moling.privatealbum.ui.main

import android.util.Base64
import com.github.commons.util.FileUtils
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.data.entity.PrivateImage
import java.io.File

/**
 * Names of the encrypted files: "HASH_NAME", where HASH is the MD5 of the username and the
 * original file name (so the same picture always gets the same name) and NAME is the original
 * name without its extension, Base64-encoded.
 */
object FileNameCodec {
    /**
     * URL-safe alphabet, no padding, no line breaks: the encoded part never holds a slash, so it
     * stays a single file name, and a name of "a" encodes as "YQ" rather than "YQ==".
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun encryptedName(username: String, filename: String): String {
        val name = FileUtils.getFileNameWithoutSuffix(filename)
        return FileUtils.getMD5Code("$username/$filename") + "_" + Base64.encodeToString(name.toByteArray(), FLAGS)
    }

    /**
     * The hash and the original name without extension, or null when this is no encrypted name.
     */
    fun parts(filename: String): Array<String>? {
        val index = filename.indexOf('_')
        // A missing underscore (-1) or a leading one (0, an empty hash) is no encrypted name, so
        // null.
        if (index <= 0) return null
        return try {
            arrayOf(filename.substring(0, index), String(Base64.decode(filename.substring(index + 1), FLAGS)))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun path(image: PrivateImage): String = File(MyApplication.instance.appConfig().albumDir(image.albumId), image.filename).absolutePath
}
