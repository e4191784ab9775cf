package fit.moling.privatealbum.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.crypto.CryptoUtil
import java.io.File

/**
 * Loads pictures into image views off the main thread: plain files for the picture picker, and the
 * album's encrypted files, decrypted into the cache first.
 */
object ImageLoader : ImageEngine {
    private val handler = Handler(Looper.getMainLooper())

    private fun decode(path: String, maxSize: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxSize > 0 && (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize)) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun load(imageView: ImageView, maxSize: Int, path: () -> String?) {
        imageView.tag = path
        MyApplication.instance.executor().execute {
            val bitmap = path()?.let { decode(it, maxSize) }
            handler.post { if (imageView.tag === path) imageView.setImageBitmap(bitmap) }
        }
    }

    /**
     * Shows an album picture: its encrypted file is decrypted once into the cache.
     */
    fun loadEncrypted(imageView: ImageView, username: String, image: File, maxSize: Int) = load(imageView, maxSize) {
        val plain = File(imageView.context.cacheDir, "images/${image.name}")
        if (plain.exists() || CryptoUtil.decrypt(username, image.absolutePath, plain.absolutePath)) plain.absolutePath else null
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) = load(imageView, 0) { url }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
        load(imageView, maxOf(maxWidth, maxHeight)) { url }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = load(imageView, 200) { url }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = load(imageView, 200) { url }

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
