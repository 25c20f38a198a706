/*
 * Decides for each chat row whether its time label shows, comparing the row with the previous
 * message in the same list.
 */
package app.chat.ui

import android.widget.TextView
import app.common.TimeFormatter
import app.im.ChatMessage
import app.ui.ext.setVisible

/**
 * Bind time label by isTimeGap of Current Item to  Pre-Item
 */
class MessageTimeHelper(private val messages: List<ChatMessage>) {
    private fun isTimeGap(last: ChatMessage, now: ChatMessage): Boolean {
        // Timestamps are multiplied by 1000 for display, so 180 here is three minutes; for
        // example, 1000 followed by 1181 gives 181 and shows the label.
        return (now.message.timestamp - last.message.timestamp) > 180
    }

    fun bindTime(tvTime: TextView, position: Int, msg: ChatMessage) {
        // The first row has no predecessor, so only its read flag decides.
        val showTime = if (position > 0) {
            isTimeGap(messages[position - 1], msg) || messages[position].read
        } else messages[position].read

        if (showTime) {
            tvTime.setVisible(true)
            tvTime.text = TimeFormatter.formatRelativeDateTime(msg.message.timestamp * 1000)
        } else {
            tvTime.setVisible(false)
        }
    }
}
