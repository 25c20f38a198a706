/*
 * Styles a text bubble once, at creation: own messages sit at the end edge and others at the
 * start, each with its own background.
 */
package app.chat.ui

import android.view.Gravity
import android.widget.FrameLayout
import app.R
import app.binding.ItemTextMsgBinding
import app.ui.ext.dp

open class TextMessageViewHolder(val binding: ItemTextMsgBinding, isOur: Boolean )
    : BaseViewHolder(binding.tvMessage) {

    init {
        (binding.tvMessage.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (isOur) Gravity.END else Gravity.START
            binding.tvMessage.layoutParams = this
        }
        if (isOur) {
            // The wider 17dp padding sits on the side away from the bubble's alignment edge. Own
            // messages get it on the left; others get it on the right.
            binding.tvMessage.setPadding(12.dp(), 6.dp(), 17.dp(), 6.dp())
        } else {
            binding.tvMessage.setPadding(17.dp(), 6.dp(), 12.dp(), 6.dp())
        }
        // Own messages and received messages use different bubble backgrounds
        binding.tvMessage.setBackgroundResource(if (isOur) R.drawable.bg_text_msg_our else R.drawable.bg_text_msg_other)
    }
}
