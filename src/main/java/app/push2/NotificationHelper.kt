/*
 * Builds and posts system notifications for push messages and manages their channel. On API 26 and
 * later, createChannels removes older channel IDs and registers the high-importance channel that
 * NotificationData uses by default. show turns a NotificationData into a notification whose tap
 * sends a broadcast to NotifyClickReceiver with the PushMsg attached. It posts under data.id, so
 * cancel with that ID removes it. The other helpers only read whether notifications or a channel
 * are enabled.
 */
package app.push2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fentetia.core.data.bean.push.PushMsg
import com.fentetia.core.notification.NotifyClickReceiver
import java.util.UUID
import res.R
import app.ui.ext.AppContext

/**
 * Helps generate notifications for push messages arriving
 */
object NotificationHelper {

    private fun createClickIntent(
        context: Context,
        extra: PushMsg<*>
    ): PendingIntent {
        val clickIntent = Intent(context, NotifyClickReceiver::class.java)

        clickIntent.putExtra("ext", extra)

        // A random request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier, still-visible
        // notification.
        return PendingIntent.getBroadcast(
            context,
            UUID.randomUUID().hashCode(),
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }


    /**
     * Fetched from the application context on every access rather than cached.
     */
    private val notificationManager
        get() = AppContext.getAppContext().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

    fun cancel(context: Context, notificationId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }

    fun createChannels() {
        // Channels exist only from API 26, so older devices skip all of this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Earlier channel IDs are deleted so only the channel below is left in the app's settings.
        notificationManager.deleteNotificationChannel(
            AppContext.getAppContext().packageName
        )
        notificationManager.deleteNotificationChannel("im_push")
        notificationManager.deleteNotificationChannel("channel_im")
        val systemChannel = NotificationChannel(
            NotificationData.defaultChannel.first,
            NotificationData.defaultChannel.second,
            NotificationManager.IMPORTANCE_HIGH
        )
        systemChannel.enableLights(true)
        notificationManager.createNotificationChannel(systemChannel)

    }


    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        val manager = NotificationManagerCompat.from(context)
        val channel = manager.getNotificationChannel(channelId)
        // True below API 26, when no channel has that ID, or when the channel's importance is
        // anything but NONE.
        return Build.VERSION.SDK_INT < 26 ||
                channel == null ||
                channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }

    /**
     * Posts a notification to the user
     */
    fun show(context: Context, data: NotificationData, extra: PushMsg<*>) {
        // The package name is only the builder's first channel; it is replaced by
        // data.channel.first below.
        val builder = NotificationCompat.Builder(context, context.packageName)

        data.largeIcon?.let {
            builder.setLargeIcon(it)
        }

        val clickIntent = createClickIntent(context, extra)

        builder.apply {
            setSmallIcon(R.drawable.notification_icon)
            setBadgeIconType(1)
            setTicker(data.title)
            setWhen(System.currentTimeMillis())
            setContentTitle(data.title)
            setContentText(data.content)
            setContentIntent(clickIntent)
            setVisibility(1)
            // On API 26+ this channel must already exist, which createChannels ensures for the
            // default one.
            setChannelId(data.channel.first)
            setDefaults(3)
            val notification = build()
            notification.apply {
                // Auto-cancel is added after build so the notification goes away once it is
                // tapped.
                flags = flags or Notification.FLAG_AUTO_CANCEL
            }
            // Posting with an ID that is already showing replaces that notification.
            notificationManager.notify(data.id, notification)
        }
    }

}
