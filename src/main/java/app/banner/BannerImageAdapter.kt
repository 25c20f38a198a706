/*
 * Multitype view delegate that shows each Banner2 as a rounded, center-cropped image filling its
 * RecyclerView cell; a tap passes the whole banner to ActivityJumper.openH5Page.
 */
package app.banner

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityJumper
import app.ui.ext.NumberFormatUtils
import com.drakeet.multitype.ViewDelegate
import com.fentetia.core.ui.widget.RCImageView
import image.ImageLoaderDelegate
import image.defaultHolder

class BannerImageAdapter : ViewDelegate<Banner2, RCImageView>() {

    override fun onBindView(view: RCImageView, item: Banner2) {
        ImageLoaderDelegate.with(view).defaultHolder()
            .load(item.imageUrl)
            .into(view)
        // The listener is set again on every bind, so a recycled view opens the current banner and
        // not the one it last showed.
        view.setOnClickListener {
            ActivityJumper.openH5Page(view.context,item)
        }
    }

    override fun onCreateView(context: Context): RCImageView {
        return RCImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Corner radius of 10 dp, converted to pixels.
            setRadius(NumberFormatUtils.dpToPx(10))
        }
    }
}
