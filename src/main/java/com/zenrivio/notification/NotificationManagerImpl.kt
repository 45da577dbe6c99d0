/*
 * Posts notifications through the Android system notification service. Each public sender picks a
 * channel, a priority and a fallback launch uri, then calls one private builder. That builder
 * registers the channel, wraps an app-scoped ACTION_VIEW intent in a PendingIntent keyed by the
 * id, and posts under that id. Dismissal uses the same ids.
 */
package com.zenrivio.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.notification.NotificationChannel
import com.zenrivio.android.debug.McLog

class NotificationManagerImpl(private val application: Application) :
    NotificationManager {

    companion object {
        const val TAG = "NotificationManagerImpl"
    }

    private fun logDebug(message: String) {
        McLog.d(TAG, message)
    }

    /**
     * Shared by all three senders; only the full-screen sender sets either flag, and both default
     * to false.
     */
    private fun postNotification(
        channel: NotificationChannel,
        priority: Int,
        id: Int,
        title: String,
        message: String,
        action: String,
        uri: Uri?,
        setFullScreenIntent: Boolean = false,
        setOngoing: Boolean = false
    ) {
        //create channel
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Creating the channel on every post means notify never targets a missing channel; for a
        // channel that already exists, the system keeps the user's changed settings.
        notificationManager.createNotificationChannel(channel.getChannel(application))

        // Tapping resolves an ACTION_VIEW intent pinned to this app's package, so only its own
        // activities can handle the uri; the "action" extra carries the caller's action string.
        val activityIntent = Intent()
        activityIntent.action = Intent.ACTION_VIEW
        activityIntent.putExtra("action", action)
        activityIntent.setPackage(application.packageName)
        activityIntent.data = uri
        // If the target activity is already in the task, the activities above it are finished
        // rather than a new copy being stacked.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id is the request code, so each id has its own PendingIntent slot, and
        // FLAG_UPDATE_CURRENT lets a repost of the same id update its extras and uri. FLAG_IMMUTABLE
        // keeps receivers from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            application,
            id,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Big text lets a long message expand past one line, alert-once makes a repost under the
        // same id update without sounding again, and auto cancel removes it once tapped.
        var builder = NotificationCompat.Builder(application, channel.getChannelId())
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            .setOnlyAlertOnce(true)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setPriority(priority)
            .setColor(
                application.resources.getColor(
                    R.color.mcafee_icon,
                    null
                )
            )
            .setShowWhen(true)
            .setAutoCancel(true)
            .setOngoing(setOngoing)

        // Only one attachment is made: full-screen posts use the intent as the full-screen intent
        // and set no content intent, and the others use it as the content intent.
        builder = if (setFullScreenIntent) builder.setFullScreenIntent(pendingIntent, false)
        else builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        // Posting with an id already on screen replaces that notification in place.
        notificationManager.notify(id, notification)
    }

    override fun dismissAll() {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancelAll()
    }

    override fun dismissNotification(id: Int) {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancel(id);
    }

    override fun sendFullScreenNotification(
        id: Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    ) {
        // Null falls back to the splash screen uri; the post goes to the foreground channel at
        // high priority, ongoing, with a full-screen intent.
        val newUri: Uri = launchUri ?: NavigationUri.URI_LAUNCH_SPLASH_SCREEN.getUri()
        logDebug("Posting full screen Notification with id = $id, title = $title, message = $message, action = $action ")
        postNotification(
            NotificationChannel.APP_FOREGROUND_CHANNEL,
            NotificationCompat.PRIORITY_HIGH,
            id,
            title,
            message,
            action,
            newUri,
            setFullScreenIntent = true,
            setOngoing = true
        )
    }

    override fun sendHighPriorityNotification(
        id: Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    ) {
        logDebug("Posting High priority Notification with id = $id, title = $title, message = $message, action = $action uri = $launchUri")
        // Null falls back to the dashboard uri built with "DEFAULT"; the log above records
        // launchUri before this fallback.
        val newUri: Uri = launchUri ?: NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT")
        postNotification(
            NotificationChannel.APP_FOREGROUND_CHANNEL,
            NotificationCompat.PRIORITY_HIGH,
            id,
            title,
            message,
            action,
            newUri
        )
    }

    override fun sendLowPrioritySilentNotification(
        id: Int,
        title: String,
        message: String,
        action: String,
        launchUri: Uri?
    ) {
        logDebug("Posting Low priority silent notification with id = $id, title = $title, message = $message, action = $action, uri:$launchUri ")
        // Same fallback as the high-priority sender, but posted to the silent channel at low
        // priority.
        val newUri: Uri = launchUri ?: NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT")
        postNotification(
            NotificationChannel.APP_SILENT_CHANNEL,
            NotificationCompat.PRIORITY_LOW,
            id,
            title,
            message,
            action,
            newUri
        )
    }

}
