/*
 * Shows the outcome of a child's permission-slip request as a notification. run pulls the
 * "message" map from the event, and showNotification turns its duration, notf_category and domain
 * or app_name values into localized title and body text. The notification is posted under an id
 * taken from the current second, so earlier results stay in the shade. It has no action buttons
 * and no tap target, so tapping it only dismisses it.
 */
package com.zenrivio.pps.push_notification.actions

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.notification.NotificationChannel
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.R
import com.zenrivio.pps.push_notification.dagger.PushNotificationComponentProvider

import java.util.Date

class ChildPermissionSlipNotificationAction(
    application: Application, event: Event
) : AndroidActionASync(application, event) {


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
        // Without notification permission the method returns before building anything.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return


        // Maps the duration string to a localized label; a missing key becomes the string "null"
        // and, like any other unlisted value such as "02:00", yields an empty label.
        val duration = when (dataMap["duration"].toString()) {
            "00:15" -> application.getString(R.string.mins_15)
            "00:30" -> application.getString(R.string.mins_30)
            "00:45" -> application.getString(R.string.mins_45)
            "00:60", "01:00" -> application.getString(R.string.hour_1)
            else -> ""
        }
        //Body
        val body = if(dataMap["notf_category"].toString().contains("declined")){
            // Checked first: any category containing "declined" gives the denied text, whatever
            // the other keys hold.
            application.getString(R.string.child_permission_slip_denied_body)
        }
        else if(dataMap["notf_category"].toString().equals("domain_permission_slip_approved")){
            // Only the exact category domain_permission_slip_approved inserts the domain; any
            // other category that is not declined, including a missing one, falls to the app_name
            // branch.
            application.getString(R.string.child_permission_slip_allowed_body,duration,
                dataMap["domain"],)
        }
        else{
            application.getString(R.string.child_permission_slip_allowed_body,duration,
                dataMap["app_name"],)
        }

        //Title
        val title = if(dataMap["notf_category"].toString().contains("declined")){
            // The title uses the same "declined" substring test as the body, so the two always
            // match.
            application.getString(R.string.child_permission_slip_denied_title)
        }
        else{
            application.getString(R.string.child_permission_slip_allowed_title)
        }

        //Id
        val notificationId = (Date().time / 1000L % Int.MAX_VALUE).toInt()

        // notificationId above is seconds since the epoch modulo Int.MAX_VALUE, so
        // 1,700,000,000,123 ms gives 1,700,000,000, which fits an Int unchanged; two messages
        // within one second share an id, and the later one replaces the earlier. BigTextStyle lets
        // a long body expand.
        val sendNotificationBuilder =
            NotificationCompat.Builder(
                application.applicationContext,
                NotificationChannel.PUSH_NOTIFICATION_CHANNEL.channelId
            )
                .setSmallIcon(R.drawable.ic_app_icon)
                .setColor(application.resources.getColor(R.color.mcafee_icon, null))
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = sendNotificationBuilder.build()
        with(NotificationManagerCompat.from(application.applicationContext)) {
            notify(notificationId, notification)
        }
    }

    override fun run() {
        super.run()
        (application as PushNotificationComponentProvider).getPushNotificationComponent().inject(this)
        McLog.d("ChildPermissionSlipNotificationAction", "ChildPermissionSlipNotificationAction invoked")
        (event.data["message"] as? Map<String, String>)?.let {
            // Reached only when the event data holds a map under "message"; otherwise run ends
            // after logging.
            showNotification(it)
        }
    }

    companion object
}
