/*
 * Turns a call push into notification data with a fixed title. The content is formatted from the
 * audio-call text when type is exactly "audio" and from the video-call text for any other type.
 */
package app.push.ui

import app.push2.NotificationData
import app.res.R
import app.ui.ext.getFormattedString
import app.ui.ext.getString
import com.fentetia.core.data.bean.push.CallPush

// Every call notification uses the same fixed id, 4097.
fun CallPush.toNotificationUI(): NotificationData {
    return NotificationData(
        4097,
        getString(R.string.callTitle),
        getFormattedString(
            R.string.callContentFormat,
            getString(
                if (type == "audio") R.string.audioCallText
                else R.string.videoCallText
            )
        )
    )
}
