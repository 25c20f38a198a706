/*
 * Builds text message rows and binds the message text into them. Rows are aligned for own or
 * others' messages by the flag given at construction.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTextMsgBinding
import app.im.ChatMessage

class TextMessageDelegate(private val isOur: Boolean) : ChatItemDelegate<TextMessageViewHolder> {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = ItemTextMsgBinding.inflate(inflater, parent, false)
        return TextMessageViewHolder(binding, isOur)
    }

    override fun bind(holder: TextMessageViewHolder, item: ChatMessage) {
        // A message without a text element shows an empty bubble.
        val text = item.message.textElem?.text ?: ""
        holder.binding.tvMessage.text = text
    }
}
