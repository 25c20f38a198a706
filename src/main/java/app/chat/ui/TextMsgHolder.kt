/*
 * Adds a 5dp gap between the text and the call icon that TextMsgDelegate places on its left; it is
 * set once per holder.
 */
package app.chat.ui

import app.binding.ItemTextMsgBinding
import app.ui.ext.dpToPx

class TextMsgHolder(binding: ItemTextMsgBinding, isOur: Boolean) :
    TextMessageViewHolder(binding, isOur) {
    init {
        binding.tvMessage.compoundDrawablePadding = dpToPx(5)
    }

}
