/*
 * Renders one conversation row through a multitype ItemViewBinder. onCreateViewHolder wraps the
 * inflated row in a ConversationHolder, and onBindViewHolder passes each Conversation to that
 * holder's bind. bind stores the item, then fills the time, unread badge, message line, name and
 * avatar from the wrapped V2TIMConversation. The click listener is attached once per holder and
 * reads the stored item, so it reports whichever conversation was bound last.
 */
package app.chat.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding as ItemConversationBinding
import app.common.TextFormatter
import app.common.TimeFormatter
import app.im.ChatMessage
import app.im.Conversation
import app.res.R
import app.ui.ext.color
import app.ui.ext.getString as gets
import app.ui.ext.setVisible
import com.tencent.imsdk.v2.V2TIMConversation
import image.ImageLoaderDelegate
import image.defaultAvatar
import com.drakeet.multitype.ItemViewBinder

class ConversationAdapter(private val block: (Conversation) -> Unit) :
    ItemViewBinder<Conversation, ConversationAdapter.ConversationHolder>() {
    override fun onBindViewHolder(holder: ConversationHolder, item: Conversation) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ConversationHolder {
        val binding = ItemConversationBinding.inflateWithParent(inflater, parent, false)
        return ConversationHolder(binding)
    }

    //inner class
    inner class ConversationHolder(private val binding: ItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind before a click can use it; a click on a holder that was never bound would
         * throw, because the property is lateinit.
         */
        private lateinit var data: Conversation

        init {
            binding.root.setOnClickListener {
                block(data)
            }
        }

        /**
         * Builds a two-colour span: the localized draft prefix in the draft label colour, followed
         * by the draft text in the secondary text colour.
         */
        private fun buildDraft(draft: String): Spannable {
            val draft1 = color(gets(R.string.draft_prefix), R.color.draft_label)
            val d1 = color("$draft", R.color.text_secondary)
            return SpannableStringBuilder().apply {
                append(draft1)
                append(d1)
                toString()
            }
        }

        private fun bindMessage(real: V2TIMConversation, xbxMsg: ChatMessage) {
            val draftText = real.draftText
            // A non-null, non-empty draft takes precedence over the last message, so unsent typed
            // text replaces the MsgSummary preview.
            val s = if (!draftText.isNullOrEmpty()) {
                buildDraft(draftText)
            } else {
                MsgSummary.summarize(xbxMsg)
            }
            binding.messageText.text = s
        }

        private fun bindTime(item: Conversation) {
            binding.timeText.text = TimeFormatter.formatRelativeDate(item.lastMessageTime)
        }

        private fun bindUnread(real: V2TIMConversation) {
            val unread = real.unreadCount > 0
            // The badge is hidden for a count of zero or less, but its text is still rewritten on
            // every bind, so a recycled row does not carry over an old number.
            binding.unreadCountText.setVisible(unread)
            binding.unreadCountText.text = TextFormatter.formatUnreadCount(real.unreadCount)
        }

        private fun bindProfile(real: V2TIMConversation) {
            binding.nameText.text = real.showName

            // The default avatar is set up before loading faceUrl.
            ImageLoaderDelegate.with(binding.avatarImage).defaultAvatar()
                .load(real.faceUrl)
                .into(binding.avatarImage)
        }

        fun bind(item: Conversation) {
            data = item

            val real = item.realConversation

            bindTime(item)
            bindUnread(real)

            bindMessage(real, item.lastMessage)
            bindProfile(real)
        }
    }
}
