/*
 * Shows a user ID card with avatar and nickname, styled as sent or received according to the isOur
 * flag that is fixed per delegate. Each holder picks its background and padding once, when it is
 * created. bind stores the UserInfo payload, loads its avatar over a default placeholder and sets
 * the nickname. A row click passes the stored UserInfo to the optional callback.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ProfileHeaderBinding as ItemIdCardMsgBinding
import app.im.ChatMessage
import app.message.UserInfo
import app.res.R
import app.ui.ext.dpToPx
import image.ImageLoaderDelegate
import image.defaultAvatar

class IdCardMsgDelegate(
    private val isOur: Boolean,
    private val block: ((UserInfo) -> Unit)? = null
) :
    ChatItemDelegate<IdCardMsgDelegate.IdCardMsgHolder>{
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = ItemIdCardMsgBinding.inflateWithParent(inflater, parent, false)
        return IdCardMsgHolder(binding)
    }

    override fun bind(holder: IdCardMsgHolder, item: ChatMessage) {
        val data = item.payload as UserInfo
        holder.data = data
        holder.binding.run {
            ImageLoaderDelegate.with(this.avatarImage).defaultAvatar().load(data.avatar)
                .into(avatarImage)
            nicknameText.text = data.nickname
        }
    }

    inner class IdCardMsgHolder(val binding: ItemIdCardMsgBinding) : BaseViewHolder(binding.root) {
        lateinit var data: UserInfo

        init {
            // The background is set before the padding because applying a background can replace a
            // view's padding with the drawable's own.
            binding.backgroundLayout.setBackgroundResource(
                if (isOur) R.drawable.bg_id_card_self else R.drawable.bg_id_card_other
            )
            // Own cards get 10dp on the left, top and right; other cards get 15dp on the left; the
            // bottom is 0 in both cases.
            if (isOur) {
                binding.backgroundLayout.setPadding(
                    dpToPx(10),
                    dpToPx(10),
                    dpToPx(10),
                    0
                )
            } else {
                binding.backgroundLayout.setPadding(
                    dpToPx(15),
                    dpToPx(10),
                    dpToPx(10),
                    0
                )
            }
            binding.root.setOnClickListener {
                // With no callback supplied, the click does nothing.
                block?.invoke(data)
            }
        }
    }
}
