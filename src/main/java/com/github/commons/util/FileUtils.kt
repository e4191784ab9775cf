package com.github.commons.util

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

    private fun ByteArray.toHex() = joinToString("") { String.format("%02x", it) }
}
