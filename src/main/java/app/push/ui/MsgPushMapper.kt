/*
 * Turns a message push into notification data, with the sender and a message count in the text.
 */
package app.push.ui

import app.push2.IdCounter
import app.push2.NotificationData
import app.res.R
import app.ui.ext.getFormattedString
import app.ui.ext.getString
import com.fentetia.core.data.bean.push.MsgPush

fun MsgPush.toNotificationUI(): NotificationData {

    // Because the id is derived from the userId hash, notifications from the same sender share an
    // id, and different senders whose hashes collide also share one.
    val groupId = userId.hashCode()

    // Count of messages from this sender, used to pick the single or grouped text.
    val totalMsg = IdCounter.nextValue(groupId)

    // A null or empty nickname falls back to userId.
    val title = nickname?.let {
        if (it.isNotEmpty()) it else null
    } ?: userId

    // Counts of 2 to 98 are shown as numbers, while 99 or more shows the msgOverflowCount string.
    // For example, 5 gives the multiple format with 5. A missing message becomes an empty string.
    val content = if (totalMsg <= 1) {
        getFormattedString(R.string.msgSingleFormat, title, message.orEmpty())
    } else {
        getFormattedString(
            R.string.msgMultipleFormat,
            if (totalMsg < 99) totalMsg else getString(R.string.msgOverflowCount),
            title,
            message.orEmpty()
        )
    }

    return NotificationData(
        id = groupId,
        title = title,
        content = content,
        largeIcon = avatar,
    )
}
