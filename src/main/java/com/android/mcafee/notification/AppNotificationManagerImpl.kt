/*
 * Builds, posts and caches the app's persistent foreground notification. getForegroundNotification
 * returns the notification stored by setForegroundNotification if there is one. Otherwise it
 * registers the channel, builds a notification that opens the dashboard, and posts it under the id
 * taken from resources. A newly built notification is not stored, so until a caller passes it to
 * setForegroundNotification, each call builds and posts it again.
 */
package com.android.mcafee.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.R

class AppNotificationManagerImpl(private val mContext: Context) : AppNotificationManager {

    /**
     * Assigned only by setForegroundNotification and null until then.
     */
    private var foregroundNotification: Notification? = null
    private fun getCachedForegroundNotification(): Notification? {
        return foregroundNotification
    }

    private fun createForegroundNotification(): Notification {
        val service = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel.APP_FOREGROUND_CHANNEL
        // Registering the channel before notify lets the post go through on Android O and later.
        // Registering it again only refreshes its text.
        service.createNotificationChannel(channel.getChannel(mContext))
        val notificationIntent = Intent()
        notificationIntent.action = Intent.ACTION_VIEW
        notificationIntent.putExtra("action", "sticky_notification")
        notificationIntent.data = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT")
        notificationIntent.setPackage(mContext.packageName)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Masking keeps the low 28 bits of the clock, so toInt never goes negative, and every
        // request code falls between 0 and 268435455.
        val requestId = (System.currentTimeMillis() and 0xfffffff).toInt()
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and
        // FLAG_IMMUTABLE prevents the intent from being filled in later.
        val launchIntent =
            PendingIntent.getActivity(
                mContext,
                requestId,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notificationId = getForegroundNotificationId()
        val title = mContext.resources.getString(R.string.vpn_notification_title)
        // Low priority and only-alert-once keep reposts under the same id quiet. The content
        // intent reopens the dashboard.
        val notification =
            NotificationCompat
            .Builder(mContext, channel.getChannelId()) // the next line asks the operating system to expand the Notification
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title)) // the next line assigns a low priority to the Notification
                .setPriority(NotificationCompat.PRIORITY_LOW) // the next line assigns notification title
                .setContentTitle(title)
                .setColor(mContext.resources.getColor(R.color.mcafee_icon, null))
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentIntent(launchIntent)
                .build()

        service.notify(notificationId, notification) // the last line actually displays the notification
        return notification
    }

    override fun getForegroundNotification(): Notification{
        return getCachedForegroundNotification()
            ?: createForegroundNotification()
    }

    /**
     * Read from an integer resource, so the builder and callers all use the same id.
     */
    override fun getForegroundNotificationId(): Int {
        return mContext.resources.getInteger(R.integer.foreground_notif_id)
    }

    /**
     * Posts any notification under the given id and leaves the cached foreground notification
     * untouched.
     */
    override fun notifyForegroundNotification(id: Int, notification: Notification) {
        (mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }

    override fun setForegroundNotification(notification: Notification) {
        this.foregroundNotification = notification
    }
}
