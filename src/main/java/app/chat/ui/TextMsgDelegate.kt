/*
 * Binds call-status messages shown as text bubbles. For a CallStatusData payload, the call action
 * picks a status line worded for this side, and the call type picks a video or voice icon placed
 * left of the text. A null payload returns at once, and other payload types leave the holder
 * unchanged.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTextMsgBinding
import app.common.TimeFormatter
import app.im.CallStatusData
import app.im.ChatMessage
import app.res.R
import app.ui.ext.getString as gets
import app.ui.ext.getDrawable as getsd
import app.ui.ext.getFormattedString as getsf
class TextMsgDelegate(private val isOur: Boolean) : ChatItemDelegate<TextMsgHolder> {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = ItemTextMsgBinding.inflate(inflater, parent, false)
        return TextMsgHolder(binding, isOur)
    }

    override fun bind(holder: TextMsgHolder, item: ChatMessage) {
        val payload = item.payload ?: return
        if (payload is CallStatusData) {
            // Actions 2, 4 and 6 share the canceled wording and 3 uses the hang-up wording, each
            // in self or other form chosen by isOur. Action 5 shows the duration formatted from
            // callEnd, and any other action clears the text.
            val callStatusDetail = when(payload.callAction) {
                2 -> {
                    gets(if (isOur) R.string.call_canceled_self else R.string.call_canceled_other)
                }
                3 -> {
                    gets(if (isOur) R.string.call_hangup_self else R.string.call_hangup_other)
                }
                4 -> {
                    gets(if (isOur) R.string.call_canceled_self else R.string.call_canceled_other)
                }
                6 -> {
                    gets(if (isOur) R.string.call_canceled_self else R.string.call_canceled_other)
                }
                5 -> {
                    getsf(R.string.call_duration, TimeFormatter.formatMinutesSeconds(payload.callEnd))
                }
                else -> ""
            }

            holder.binding.tvMessage.text = callStatusDetail

            val drawable = if (payload.callType == 2) {
                getsd(R.mipmap.ic_call_video)
            } else {
                getsd(R.mipmap.ic_call_voice)
            }
            // setCompoundDrawables uses the drawable's bounds as they stand, so they are set to
            // the intrinsic size first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.binding.tvMessage.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
