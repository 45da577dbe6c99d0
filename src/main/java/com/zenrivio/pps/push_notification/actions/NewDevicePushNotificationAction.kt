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

import com.android.mcafee.common.utils.CommonConstants
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notification.NotificationChannel
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.R
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import java.util.Date

/**
 * Tells the user that the home network found a new device. A tap opens the home protection
 * devices (the message's device list, comma separated).
 */
class NewDevicePushNotificationAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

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
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        val intent = Intent(Intent.ACTION_MAIN).apply {
            setPackage(application.applicationContext.packageName)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("action", CommonConstants.SHP)
            putExtra(CommonConstants.SHP_DEVICE_LIST, dataMap[CommonConstants.SHP_DEVICE_LIST])
        }
        val notificationId = (Date().time / 1000L % Int.MAX_VALUE).toInt()
        val pendingIntent = PendingIntent.getActivity(
            application,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(
            application.applicationContext,
            NotificationChannel.PUSH_NOTIFICATION_CHANNEL.channelId
        )
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentIntent(pendingIntent)
            .setColor(application.resources.getColor(R.color.mcafee_icon, null))
            .setContentTitle(dataMap["visualPayload_title"])
            .setStyle(NotificationCompat.BigTextStyle().bigText(dataMap["visualPayload_body"]))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        with(NotificationManagerCompat.from(application.applicationContext)) {
            notify(notificationId, notification)
        }
    }

    override fun run() {
        super.run()
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        McLog.d("NewDevicePushNotificationAction", "NewDevicePushNotificationAction invoked")
        (event.data["message"] as? Map<String, String>)?.let {
            showNotification(it)
        }
    }
}
