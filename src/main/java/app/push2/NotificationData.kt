/*
 * Holds the ID, title, text, channel and optional large icon for one notification.
 */
package app.push2

import android.graphics.Bitmap
import res.R
import app.ui.ext.AppContext
import java.util.UUID

class NotificationData(
    val id: Int = UUID.randomUUID().hashCode(),
    val title: String,
    val content: String,
    val channel: Pair<String, String> = defaultChannel,
    val largeIcon: Bitmap? = null,
) {
    companion object {
        /**
         * Built once when the companion loads, so the channel name keeps the string resolved at
         * that time.
         */
        val defaultChannel =
            Pair("high_system", AppContext.getString(R.string.high_system_channel_name))
    }
}
