package fit.moling.privatealbum.crypto

import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts album files with AES-GCM under a key derived from the username. A file holds a random
 * 12-byte IV and then the ciphertext; decryption with another user's key fails, and no output is
 * written then.
 */
object CryptoUtil {
    private const val IV_SIZE = 12

    private fun key(username: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("privatealbum:$username".toByteArray()), "AES")

    fun encrypt(username: String, inPath: String, outPath: String): Boolean = write(outPath) {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(username), GCMParameterSpec(128, iv))
        iv + cipher.doFinal(File(inPath).readBytes())
    }

    fun decrypt(username: String, inPath: String, outPath: String): Boolean = write(outPath) {
        val data = File(inPath).readBytes()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(username), GCMParameterSpec(128, data, 0, IV_SIZE))
        cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    /**
     * Writes the bytes through a temporary file, so a failure leaves no output behind.
     */
    private fun write(outPath: String, bytes: () -> ByteArray): Boolean {
        val out = File(outPath)
        val tmp = File("$outPath.tmp")
        return try {
            out.parentFile?.mkdirs()
            tmp.writeBytes(bytes())
            tmp.renameTo(out)
        } catch (e: Exception) {
            tmp.delete()
            false
        }
    }
}
