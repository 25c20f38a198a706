package app.ui.ext

import android.graphics.BitmapFactory

object ImageUtils {
    /** Width and height of the image file, read from its header; 0 by 0 when it cannot be read. */
    fun getImageSize(path: String?): IntArray {
        // Reads only the header, so no pixel memory is allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // The out sizes are -1 when decoding fails, so they are clamped to 0.
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
