/*
 * Turns a received broadcast into a notification, passing the deepLink string extra to
 * showNotification along with the application context, a fixed channel and a fixed title. That
 * method registers the channel and stops if notification permission is missing. Otherwise it posts
 * a notification whose tap opens BaseActivity with the same deepLink extra.
 */
package com.android.mcafee.ui.receiver

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.android.mcafee.ui.framework.BaseActivity
import com.android.mcafee.ui.framework.R

@StabilityInferred(parameters = 0)
class DeepLinkReceiver : BroadcastReceiver() {

    private fun showNotification(
        context: Context?, channelId: String, title: String,
        content: String?
    ) {
        // Requires a non-null context: with null, this cast throws before any channel is created.
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the NotificationChannel
        val name = "My Channel"
        val descriptionText = "Channel Description"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = descriptionText
        // Runs on every call, and registering an existing channel id again does not add a second
        // channel.
        notificationManager.createNotificationChannel(mChannel)

        // Check for permissions (POST_NOTIFICATIONS)
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, nothing is posted and no error is raised.
            return
        }

        // Intent to open when notification is clicked
        val intent = Intent(context, BaseActivity::class.java)
        intent.putExtra("deepLink", content) // Add the deep link as an extra
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse one PendingIntent and
        // replace its deepLink extra, and FLAG_ONE_SHOT lets it fire once.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Build the notification
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.img_account_success)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)

        // Create the notification manager and display the notification
        val notificationManager2 = NotificationManagerCompat.from(context)

        // The fixed id 1 means each new notification replaces the previous one.
        notificationManager2.notify(1, builder.build())
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // This is null when the intent or the extra is missing, so null becomes both the
        // notification text and the deepLink extra.
        val deepLink = intent?.getStringExtra("deepLink")
        showNotification(
            context?.applicationContext, "My_Channel_ID", "PPS Lunch Screen",
            deepLink
        )
    }
}
