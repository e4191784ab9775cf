/*
 * Makes a small JPEG, quality 85, from a bitmap, recycling the source afterwards when asked.
 */
package fit.moling.privatealbum.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object ImageUtil {

    /**
     * The bitmap as a JPEG thumbnail of at most 120 px a side, as WeChat wants for a share.
     */
    fun toThumbBytes(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val scale = minOf(1f, 120f / maxOf(bitmap.width, bitmap.height))
        // 480x360 gives scale 0.25 and 120x90; 100x50 keeps its size; 1000x5 would round to 0
        // high, so 1 is the floor.
        val thumb = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out)
        if (recycle) bitmap.recycle()
        return out.toByteArray()
    }
}
