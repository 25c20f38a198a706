package image

import android.graphics.drawable.Drawable

/**
 * 加载图片监听器
 */
interface ImageCallback {

    /**
     * Called when the load task starts.
     * @param placeHolder The placeholder {@link Drawable} or {@code null} if a placeholder is not set.
     */
    fun onLoadStarted(placeHolder: Drawable?) {}

    /**
     * Called when the load task fails.
     * @param resource The error {@link Drawable} or {@code null} if an error drawable is not set.
     */
    fun onLoadFailed(resource: Drawable?) {}

    /**
     * Called when the resource load task succeeds.
     * @param resource The loaded {@link Drawable}.
     */
    fun onResourceReady(resource: Drawable)
}
