/*
 * Template for our own messages. The frame shows time, name, avatar and a send-status icon around
 * content that subMsgBinder builds and binds. Each outer holder keeps the message it was last
 * bound with. The status icon's click listener reads that message, so a tap acts on the current
 * message, not the one present at creation. bindStatus drives a looping rotation animator that
 * lives on the holder and survives recycling.
 */
package app.chat.ui

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseAdapter
import app.R
import app.binding.ItemOurMsgFrameBinding
import app.im.ChatMessage
import app.ui.ext.setVisible
import image.ImageLoaderDelegate
import image.defaultAvatar

abstract class OurMsgBaseAdapter<SubViewHolder : BaseViewHolder>(
    items: MutableList<ChatMessage>,
    private val subMsgBinder: ChatItemDelegate<SubViewHolder>,
    private val resendBlock: ((ChatMessage) -> Unit)? = null
) : BaseAdapter<ChatMessage, OurMsgBaseAdapter.OurViewHolder>(),
    ChatItemDelegate<SubViewHolder> {

    private val timeHelper = MessageTimeHelper(items)

    class OurViewHolder(val binding: ItemOurMsgFrameBinding, val subHolder: BaseViewHolder) :
        RecyclerView.ViewHolder(binding.root) {
        // Set first in onBindViewHolder so the status click listener always sees the bound
        // message.
        lateinit var msg: ChatMessage

        init {
            subHolder.parent = this
            binding.frame.addView(subHolder.itemView)
        }

        // Rotates the status icon a full turn every 1300 ms, repeating without end (repeatCount
        // -1) until cancelled.
        var sendingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivStatus, "rotation", 0f, 360f)
            .apply {
                interpolator = LinearInterpolator()
                duration = 1300
                repeatCount = -1
            }
    }

    private fun bindProfile(item: ChatMessage, holder: OurViewHolder) {
        val msg = item.message

        holder.binding.tvName.text = msg.nickName

        ImageLoaderDelegate.with(holder.binding.ivAvatar)
            .defaultAvatar()
            .load(msg.faceUrl)
            .into(holder.binding.ivAvatar)
    }

    // sendStatus 1: sending (spinning icon), 3: failed (tap to resend)
    private fun bindStatus(item: ChatMessage, holder: OurViewHolder) {
        if (item.sendStatus == 1) {
            holder.binding.ivStatus.setVisible(true)
            // A recycled holder whose animator is already spinning is left alone, so the rotation
            // does not restart from 0 on every rebind.
            if (holder.sendingAnimator.isRunning.not()) {
                holder.binding.ivStatus.setImageResource(R.drawable.ic_msg_sending)
                holder.sendingAnimator.start()
            }
        } else if (item.sendStatus == 3) {
            holder.binding.ivStatus.setVisible(true)
            holder.binding.ivStatus.setImageResource(R.drawable.ic_msg_fail)
            // Cancelling leaves the icon at whatever angle it had reached, so rotation is reset to
            // 0 below to keep the fail icon upright.
            if (holder.sendingAnimator.isRunning) {
                holder.sendingAnimator.cancel()
            }
            holder.binding.ivStatus.rotation = 0f
        } else {
            // Any other status hides the icon and stops a spin left over from a message this
            // holder showed before.
            if (holder.sendingAnimator.isRunning) {
                holder.sendingAnimator.cancel()
            }
            holder.binding.ivStatus.setVisible(false)
        }
    }

    override fun onBindViewHolder(holder: OurViewHolder, item: ChatMessage) {
        holder.msg = item
        timeHelper.bindTime(holder.binding.tvTime, getPosition(holder), item)
        bindProfile(item, holder)
        bindStatus(item, holder)
        bind(holder.subHolder as SubViewHolder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OurViewHolder {
        val binding = ItemOurMsgFrameBinding.inflate(inflater, parent, false)
        val subHolder = createViewHolder(inflater, binding.frame)
        val holder = OurViewHolder(binding, subHolder)
        binding.ivStatus.setOnClickListener {
            // Resend is offered only for status 3. If resendBlock is null, a tap does nothing.
            if (holder.msg.sendStatus == 3) {
                resendBlock?.invoke(holder.msg)
            }
        }
        return holder
    }

    override fun bind(holder: SubViewHolder, item: ChatMessage) {
        subMsgBinder.bind(holder, item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return subMsgBinder.createViewHolder(inflater, parent)
    }

}
