/*
 * Shows each string item as an image loaded from that string into an RCImageView, in a list driven
 * by a multitype ViewDelegate. onCreateView builds and styles the view once, and onBindView only
 * loads the image for the current item.
 */
package order.ui

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.ext.dpToPx
import com.fentetia.core.ui.widget.RCImageView
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ViewDelegate

class ImageAdapter(
    private val size: Int = dpToPx(77), // 图片大小
    private val clickListener: ((Int) -> Unit)? = null
) : ViewDelegate<String, RCImageView>() {

    override fun onBindView(view: RCImageView, item: String) {
        ImageLoaderDelegate.with(view).defaultHolder()
                .load(item)
                .into(view)
    }

    override fun onCreateView(context: Context): RCImageView {
        return RCImageView(context).apply {
            setRadius(dpToPx(6))
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RelativeLayout.LayoutParams(size, size)
            setOnClickListener {
                // adapterPosition is read when the click happens, so a reused view reports the row
                // it shows now.
                clickListener?.invoke(adapterPosition)
            }
        }
    }

}
