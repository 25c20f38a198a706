/*
 * Template for incoming messages. It wraps each message type's content in a shared frame that
 * shows time, sender name, role label and avatar. onCreateViewHolder inflates the frame and asks
 * subMsgBinder to build the content inside it. onBindViewHolder fills the time, then the sender
 * info, then hands the item to subMsgBinder. The class also implements ChatItemDelegate by
 * forwarding both calls to subMsgBinder.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseAdapter
import app.R
import app.binding.ItemOtherMsgFrameBinding
import app.im.ChatMessage
import app.role.RoleText
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import image.ImageLoaderDelegate
import image.defaultAvatar

/**
 *  作为模版，对方发过来的消息,具体其他的需要用子类实现
 */
abstract class OtherMsgBaseAdapter<SubViewHolder : BaseViewHolder>(
    items: MutableList<ChatMessage>,
    private val subMsgBinder: ChatItemDelegate<SubViewHolder>
) : BaseAdapter<ChatMessage, OtherMsgBaseAdapter.OtherViewHolder>(),
    ChatItemDelegate<SubViewHolder> {

    /**
     * Built from the same items list as the adapter; bindTime also receives the holder's position
     * in that list.
     */
    private val timeHelper = MessageTimeHelper(items)

    class OtherViewHolder(val binding: ItemOtherMsgFrameBinding, val subHolder: BaseViewHolder) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Links the content holder back to this outer holder before its view joins the frame.
            subHolder.parent = this
            binding.frame.addView(subHolder.itemView)
        }
    }

    private fun bindSenderInfo(item: ChatMessage, holder: OtherViewHolder) {
        val msg = item.message

        holder.binding.tvName.text = msg.nickName

        // The role label shows the name for item.count and is hidden when count is 0.
        val count = RoleText.nameOf(item.count)
        holder.binding.tvRole.text = AppContext.getFormattedString(R.string.msg_role_format, count)
        holder.binding.tvRole.setVisible(item.count != 0)

        ImageLoaderDelegate.with(holder.binding.ivAvatar)
            .defaultAvatar()
            .load(msg.faceUrl)
            .into(holder.binding.ivAvatar)
    }

    override fun onBindViewHolder(holder: OtherViewHolder, item: ChatMessage) {
        timeHelper.bindTime(holder.binding.tvTime, getPosition(holder), item)
        bindSenderInfo(item, holder)
        // The cast is unchecked. It holds only because subHolder was created by the same
        // subMsgBinder that receives it here.
        bind(holder.subHolder as SubViewHolder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OtherViewHolder {
        val binding = ItemOtherMsgFrameBinding.inflate(inflater, parent, false)
        // The content is inflated against binding.frame, so its layout params are the frame's
        // type.
        val subHolder = createViewHolder(inflater, binding.frame)
        return OtherViewHolder(binding, subHolder)
    }

    override fun bind(holder: SubViewHolder, item: ChatMessage) {
        subMsgBinder.bind(holder, item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return subMsgBinder.createViewHolder(inflater, parent)
    }

}
