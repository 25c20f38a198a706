/*
 * Abstract callback whose three methods do nothing, so subclasses override only the events they
 * need.
 */
package image

import android.graphics.drawable.Drawable

/**
 * <p> 图片加载监听的空实现 </p>
 *
 */
abstract class EmptyImageCallback : ImageCallback {
    override fun onLoadFailed(resource: Drawable?) {
    }

    override fun onLoadStarted(placeHolder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable) {
    }
}
