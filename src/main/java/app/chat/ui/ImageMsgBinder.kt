/*
 * Binds an image chat message into an ImageViewHolder. createViewHolder inflates the image view
 * and sets a click listener that reads the holder's current message at tap time. bind stores the
 * message on the holder, sizes the view to fit within maxSize while keeping the aspect ratio, and
 * loads the image path into it.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageViewBinding as ItemImageMsgBinding
import app.im.ChatMessage
import app.im.ImageData
import app.ui.ext.dpToPx
import com.fentetia.core.image.preview.ImagePreview
import com.fentetia.core.image.preview.ImagePreviewActivity
import image.ImageLoaderDelegate
import image.defaultHolder

class ImageMsgBinder(private val isOur: Boolean) : ChatItemDelegate<ImageViewHolder> {
    /**
     * Upper bound for the longer side of the image view, computed once per binder by dpToPx(210).
     */
    private val maxSize = dpToPx(210)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = ItemImageMsgBinding.inflateWithParent(inflater, parent, false)
        val holder = ImageViewHolder(binding, isOur)
        // The listener reads holder.msg when tapped, not when created, so it always uses the
        // message from the latest bind; a tap before any bind would hit the uninitialized lateinit
        // property.
        binding.imageView.setOnClickListener {
            val elem = holder.msg.message.imageElem
            val preview = ImagePreview()
            // Each image entry fills one preview slot: type 1 goes to thumb, 2 to large and 0 to
            // original. Other types are ignored, and when two entries share a type the later one
            // wins.
            elem.imageList.forEach {
                if (it.type == 1) {
                    preview.thumb = it.url
                } else if (it.type == 2) {
                    preview.large = it.url
                } else if (it.type == 0) {
                    preview.original = it.url
                }
            }
            // Opens the preview with a one-item list, starting at index 0.
            ImagePreviewActivity.start(parent.context, arrayListOf(preview), 0)
        }
        return holder
    }

    private fun adjustLayoutParams(params: ViewGroup.LayoutParams, imageMsg: ImageData): ViewGroup.LayoutParams {
        val w = imageMsg.size[0]
        val h = imageMsg.size[1]
        // If either dimension is 0, the params come back unchanged, so the view keeps its inflated
        // size. This also avoids dividing by zero.
        if (w != 0 && h != 0) {
            // The longer side is pinned to maxSize. Multiplying before dividing keeps integer
            // truncation small: a 400×200 image gives width maxSize and height maxSize*200/400,
            // half of maxSize. A 200×400 image gives the mirror result.
            if (w > h) {
                params.width = maxSize
                params.height = maxSize * h / w
            } else {
                params.width = w * maxSize / h
                params.height = maxSize
            }
        }
        return params
    }

    override fun bind(holder: ImageViewHolder, item: ChatMessage) {
        holder.msg = item
        // The image data comes from item.user; !! throws if it is null.
        val imageMsg = item.user!!
        val params = adjustLayoutParams(holder.binding.imageView.layoutParams, imageMsg)
        // Assigning the mutated params back makes the view request a new layout with the new size.
        holder.binding.imageView.layoutParams = params
        ImageLoaderDelegate.with(holder.binding.imageView)
            .defaultHolder()
            .load(imageMsg.path)
            .into(holder.binding.imageView)
    }
}
