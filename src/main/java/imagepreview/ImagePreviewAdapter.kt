/*
 * Binds ImagePreview items to full-page zoomable TouchImageViews in a multitype RecyclerView,
 * loading the thumbnail and then the large image. onCreateView sets up each view's touch and click
 * listeners once. onBindView only starts the image load for the bound item.
 */
package imagepreview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ortiz.touchview.TouchImageView
import com.fentetia.core.image.preview.ImagePreview
import image.ImageLoaderDelegate
import com.drakeet.multitype.ViewDelegate

class ImagePreviewAdapter(
    private val block: (() -> Unit)? = null,
) : ViewDelegate<ImagePreview, TouchImageView>() {

    override fun onBindView(view: TouchImageView, item: ImagePreview) {
        // ColorDrawable(0) is fully transparent, so the page stays blank while the image loads or
        // after a load failure.
        ImageLoaderDelegate.with(view)
            .placeholderDrawable(ColorDrawable(0))
            .errorDrawable(ColorDrawable(0))
            .thumbnail(item.thumb)
            .also {
                it.enableAnimation()
                    .load(item.large)
                    .into(view)
            }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(context: Context): TouchImageView {
        val view = TouchImageView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        // The listener's imageView is the same view that receives the touches.
        view.setOnTouchListener(
            TouchInterceptListener(
                view
            )
        )
        view.setOnClickListener {
            block?.invoke()
        }
        return view
    }

    /**
     * 多点触控时解决与父容器滑动的冲突
     */
    class TouchInterceptListener(private val imageView: TouchImageView) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var intercept = true
            // Because && binds tighter than ||, this holds for multi-touch or when the image can
            // still scroll both right and left. Otherwise the listener returns true, which
            // consumes the event so TouchImageView's own handling does not run.
            if (event.pointerCount >= 2 || view.canScrollHorizontally(1) && imageView.canScrollHorizontally(
                    -1
                )
            ) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Returning false lets TouchImageView handle the pinch or pan while the
                        // parent is barred from taking over the gesture.
                        imageView.parent.requestDisallowInterceptTouchEvent(true)
                        intercept = false
                    }

                    // Lifting the finger gives interception back to the parent.
                    MotionEvent.ACTION_UP -> imageView
                        .parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return intercept
        }
    }
}
