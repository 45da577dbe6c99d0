/*
 * Builds the foreground-service notification for WireguardService and registers the channel it
 * posts to. Both use WG_CHANNEL_ID, so createNotificationChannel must run before this notification
 * can be shown. Its Disconnect button sends WG_ACTION_DISCONNECT back to WireguardService.
 */
package com.lanrinor.sdk.vpnservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.lanrinor.sdk.R
import java.util.Random

const val WG_CHANNEL_ID = "polar-notification-channel-id"
const val WG_NOTIFICATION_ID = 45678
/**
 * Intent actions that WireguardService can receive; this file only sends the disconnect action.
 */
const val WG_ACTION_CONNECT = "wireguard_action_connect"
const val WG_ACTION_DISCONNECT = "wireguard_action_disconnect"

fun createNotificationBuilder(context: Context, msg: String): Notification {
    val disconnectIntent =
        Intent(context, WireguardService::class.java).setAction(WG_ACTION_DISCONNECT)
    // A random request code usually gives each call its own PendingIntent rather than reusing an
    // earlier one, and FLAG_IMMUTABLE stops the receiver from changing the intent.
    val disconnectPendingIntent = PendingIntent.getService(
        context,
        Random().nextInt(),
        disconnectIntent,
        PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT)
    )

    // setOnlyAlertOnce keeps a re-posted notification with a new message from alerting again while
    // it is still shown.
    val builder = NotificationCompat.Builder(context, WG_CHANNEL_ID)
        .setContentText(msg)
        .setSmallIcon(R.drawable.ic_disconnect_default)
        .setAutoCancel(false)
        .setOnlyAlertOnce(true)
        .addAction(R.drawable.ic_disconnect_default, "Disconnect", disconnectPendingIntent)

    val notification = builder.build()

    // Mark the notification as belonging to a foreground service
    notification.flags = (notification.flags or Notification.FLAG_FOREGROUND_SERVICE)

    return notification
}

/**
 * Registering a channel whose ID already exists does not create a second one.
 */
fun createNotificationChannel(context: Context) {
    val channel = NotificationChannel(
        WG_CHANNEL_ID,
        "General",
        NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = "All notifications"
    channel.setShowBadge(true)
    // Register Notification Channel with the system
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    notificationManager?.createNotificationChannel(channel)
}
