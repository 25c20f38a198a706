/*
 * Holds the inflated image binding and the bound message. At creation it pins the image to the end
 * edge for our messages and to the start edge for the other side.
 */
package app.chat.ui

import android.view.Gravity
import android.widget.FrameLayout
import app.binding.ImageViewBinding as ItemImageMsgBinding
import app.im.ChatMessage

class ImageViewHolder(val binding: ItemImageMsgBinding, isOur: Boolean) : BaseViewHolder(binding.imageView) {
    lateinit var msg: ChatMessage
    init {
        // The cast needs the image view's parent to be a FrameLayout; any other params type
        // throws.
        val params = binding.imageView.layoutParams as FrameLayout.LayoutParams
        if (isOur) {
            params.gravity = Gravity.END
        } else {
            params.gravity = Gravity.START
        }
        binding.imageView.layoutParams = params
    }
}
