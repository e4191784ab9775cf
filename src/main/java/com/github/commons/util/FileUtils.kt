package com.github.commons.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.security.MessageDigest

object FileUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    @JvmStatic
    fun getMD5Code(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).toHex()

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it can't be read.
     */
    @JvmStatic
    fun getFileMd5(file: File): String? {
        if (!file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var n: Int
            while (input.read(buffer).also { n = it } != -1) {
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().toHex()
    }

    /**
     * The last part of the path: "/a/b/c.jpg" gives "c.jpg".
     */
    @JvmStatic
    fun getFileName(path: String): String = path.substringAfterLast('/')

    /**
     * The extension with its dot, or "" when the name has none: "c.jpg" gives ".jpg".
     */
    @JvmStatic
    fun getSuffix(name: String): String = name.lastIndexOf('.').let { if (it > 0) name.substring(it) else "" }

    /**
     * The file name without its extension: "/a/b/c.jpg" gives "c".
     */
    @JvmStatic
    fun getFileNameWithoutSuffix(path: String): String = getFileName(path).let { it.removeSuffix(getSuffix(it)) }

    /**
     * A content Uri that other apps may read, through the app's FileProvider ("PACKAGE.fileprovider").
     */
    @JvmStatic
    fun getUri(file: File, context: Context): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    private fun ByteArray.toHex() = joinToString("") { String.format("%02x", it) }
}
