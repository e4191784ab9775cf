/*
 * Decodes pictures on the app's executor and hands them to image views on the main thread. Every
 * load goes through load, which tags the view with its request so only the latest request for a
 * view may set its bitmap; decode opens the source twice, first for the size and then for a
 * subsampled bitmap.
 */
package fit.moling.privatealbum.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.crypto.CryptoUtil
import java.io.File
import java.io.FileInputStream

/**
 * Loads pictures into image views off the main thread: the picture picker's (plain files, or
 * content:// addresses on Android 10+), and the album's encrypted files, decrypted for the decoding
 * only.
 */
object ImageLoader : ImageEngine {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Any failure, such as a missing file or a null stream, gives null, which clears the view; a
     * maxSize of 0 keeps the full size.
     */
    private fun decode(context: Context, path: String, maxSize: Int): Bitmap? = runCatching {
        val open = { if (path.startsWith("content://")) context.contentResolver.openInputStream(Uri.parse(path))!! else FileInputStream(path) }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open().use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until both sides fit: 4000x3000 with maxSize 300 goes 1, 2, 4, 8, 16
        // and decodes at about 250x187.
        while (maxSize > 0 && (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize)) sample *= 2
        open().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    }.getOrNull()

    private fun load(imageView: ImageView, bitmap: () -> Bitmap?) {
        // A recycled cell reloaded for another picture gets a new lambda, so the older result
        // fails the identity check below and is dropped.
        imageView.tag = bitmap
        MyApplication.instance.executor().execute {
            val result = bitmap()
            handler.post { if (imageView.tag === bitmap) imageView.setImageBitmap(result) }
        }
    }

    /**
     * Shows an album picture: its encrypted file is decrypted into the cache and deleted once
     * decoded, so no plain copy stays on disk.
     */
    fun loadEncrypted(imageView: ImageView, username: String, image: File, maxSize: Int) = load(imageView) {
        val plain = File.createTempFile("image", null, imageView.context.cacheDir)
        try {
            if (CryptoUtil.decrypt(username, image.absolutePath, plain.absolutePath)) decode(imageView.context, plain.absolutePath, maxSize) else null
        } finally {
            // The plain copy is removed whether decryption and decoding succeeded or not.
            plain.delete()
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) = load(imageView) { decode(context, url, 0) }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
        load(imageView) { decode(context, url, maxOf(maxWidth, maxHeight)) }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = load(imageView) { decode(context, url, 200) }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = load(imageView) { decode(context, url, 200) }

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
