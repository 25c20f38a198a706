/*
 * Renders a chat message as a fixed placeholder. It inflates the placeholder layout and its bind
 * step is empty, so every message routed here looks the same whatever its content.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceholderBinding as ItemUnknownMsgBinding
import app.im.ChatMessage
import com.drakeet.multitype.ItemViewBinder

class UnknownMsgDelegate : ItemViewBinder<ChatMessage, UnknownMsgDelegate.UnknownMsgHolder>() {
    /**
     * Nothing in the placeholder reads the item, so rebinding a recycled holder needs no work.
     */
    override fun onBindViewHolder(holder: UnknownMsgHolder, item: ChatMessage) {
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UnknownMsgHolder {
        val binding = ItemUnknownMsgBinding.inflate(inflater, parent, false)
        return UnknownMsgHolder(binding)
    }

    class UnknownMsgHolder(binding: ItemUnknownMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
