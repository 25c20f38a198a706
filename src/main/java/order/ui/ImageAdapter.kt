package order.ui

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.ext.dpToPx
import com.fentetia.core.ui.widget.RCImageView
import image.ImageLoaderDelegate
import image.defaultHolder
import l6.p_2

/**
 * Each thumbnail is a square of size pixels, 77dp by default; block receives the tapped image's
 * index.
 */
class ImageAdapter(
    private val size: Int = dpToPx(77), // 图片大小
    private val block: ((Int) -> Unit)? = null
) : p_2<String, RCImageView>() {

    override fun u(view: RCImageView, item: String) {
        ImageLoaderDelegate.from(view).defaultHolder()
                .s(item)
                .e(view)
    }

    override fun x(context: Context): RCImageView {
        return RCImageView(context).apply {
            setRadius(dpToPx(6))
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Width and height both use size, and the layout params are RelativeLayout's, so the
            // parent is assumed to accept them.
            layoutParams = RelativeLayout.LayoutParams(size, size)
            setOnClickListener {
                // The index is looked up when tapped, not when the view is created, so it follows
                // the view's current position.
                block?.invoke(r(this))
            }
        }
    }

}
