/*
 * Turns a push message carried on an event into a system notification with a tap target and Allow
 * and Deny buttons. run injects dependencies, skips display when the app is in child flow, and
 * passes the event's "message" map to showNotification. showNotification makes sure the channel
 * exists, stops if notification permission is missing, and builds three activity launches that
 * differ only in their "action" extra. Each notification is posted with id 0, so a newer one
 * replaces the one shown before it.
 */
package com.zenrivio.pps.push_notification.actions

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.R
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import javax.inject.Inject

class ActionDisplayPushNotification(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appstatemanger: AppStateManager

    /**
     * Registers the push channel with the system; a null context skips it, and creating a channel
     * whose id already exists is allowed, so this can run before every notification.
     */
    private fun createNotificationChannel(context: Context?) {
        val notificationManager: NotificationManager? =
            context?.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(
            NotificationChannel.getChannel(
                context, NotificationChannel.PUSH_NOTIFICATION_CHANNEL.channelId
            )
        )
    }

    private fun showNotification(dataMap: Map<String, String>) {
        createNotificationChannel(application)
        // Without POST_NOTIFICATIONS granted the method returns quietly and nothing is posted,
        // though the channel above has already been created.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // Each intent targets this app's own package with ACTION_MAIN; the screen that opens can
        // tell a tap, allow and deny apart only by the "action" extra.
        val mainIntent =
            Intent(Intent.ACTION_MAIN).apply {
                setPackage(application.applicationContext.packageName)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("action", "default")
            }

        val allowIntent =
            Intent(Intent.ACTION_MAIN).apply {
                setPackage(application.applicationContext.packageName)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("action", "allow")
            }

        val denyIntent =
            Intent(Intent.ACTION_MAIN).apply {
                setPackage(application.applicationContext.packageName)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("action", "deny")
            }

        // Distinct request codes keep the three PendingIntents separate; extras do not count when
        // the system compares intents, so with one shared code and FLAG_UPDATE_CURRENT all three
        // would carry the last extra.
        val mainAppPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                application,
                1, // You can use any unique request code
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val allowAppPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                application,
                2, // You can use any unique request code
                allowIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val denyAppPendingIntent: PendingIntent =
            PendingIntent.getActivity(
                application,
                3, // You can use any unique request code
                denyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val sendNotificationBuilder =
            NotificationCompat.Builder(
                application.applicationContext,
                NotificationChannel.PUSH_NOTIFICATION_CHANNEL.channelId
            )
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentIntent(mainAppPendingIntent)
                .setColor(application.resources.getColor(R.color.mcafee_icon, null))
                .setContentTitle(dataMap["title"])
                .setContentText(dataMap["body"])
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .addAction(R.drawable.bg_button_primary, application.getString(R.string.deny), denyAppPendingIntent)
                .addAction(R.drawable.bg_button_primary, application.getString(R.string.allow), allowAppPendingIntent)

        val notification = sendNotificationBuilder.build()
        with(NotificationManagerCompat.from(application.applicationContext)) {
            notify(0, notification)
        }
    }

    override fun run() {
        super.run()
        McLog.d("ActionDisplayPushNotification", "ActionDisplayPushNotification invoked")
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        // Injection on the line above must come first, since reading appstatemanger before it
        // throws; in child flow, or when the event holds no map under "message", nothing is shown.
        if(!appstatemanger.isChildFlow) {
            (event.data["message"] as? Map<String, String>)?.let {
                showNotification(it)
            }
        }
    }

    companion object
}
