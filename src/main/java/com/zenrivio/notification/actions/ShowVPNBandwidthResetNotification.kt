/*
 * Posts a notification on the VPN channel that, when tapped, opens an activity of this app with
 * the VPN overview URI in an extra. After run injects the AppStateManager, isNotificationAllowed
 * gates on its educational-notification flag. showNotification ensures the channel exists, returns
 * early without the notification permission, builds the PendingIntent and notification, and posts
 * them under the details' id itself rather than through mNotificationManager.
 */
package com.zenrivio.notification.actions

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.notification.NotificationChannel.Companion.getChannel
import com.android.mcafee.notification.NotificationChannel.VPN_CHANNEL
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.notification.R
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.analytics.NotificationsScreenAnalytics
import com.zenrivio.notification.dagger.NotificationComponentProvider
import javax.inject.Inject

class ShowVPNBandwidthResetNotification(application: Application,
                                        event: Event) : ShowNotificationBase(application, event) {

    /**
     * Set only by the inject call in run; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    companion object {
        /**
         * Same value as the key in ShowInternetPausedNotification, so both notifications put their
         * target URI under one extra name.
         */
        const val VPN_NOTIFY = "vpn_over_view_screen"
    }

    private fun createNotificationChannel(context: Context?) {
        // A null context yields a null manager, and the safe calls then skip channel creation
        // without error.
        val notificationManager: NotificationManager? = context?.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(getChannel(context, VPN_CHANNEL.channelId))
    }

    /**
     * Method to process execute if any notification is allowed based on current user's status
     *
     * @return true to if allowed to create notification otherwise false
     */
    override fun isNotificationAllowed(): Boolean {
        return mAppStateManager.isEducationalNotificationAllowed
    }

    /**
     * Method to execute
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        super.run()
    }

    /**
     * Method to trigger notification
     */
    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        // The channel is created before the permission check, so it exists even when posting is
        // skipped; re-creating an existing channel id leaves the user's settings for it intact.
        createNotificationChannel(application.applicationContext)
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            // Without POST_NOTIFICATIONS nothing is built or posted and no error is raised.
            return
        }
        // The target is fixed to the VPN overview screen for every call, independent of the
        // details passed in.
        val vpnUri = NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na").toString()
        val launchIntent = Intent(Intent.ACTION_MAIN)
        launchIntent.setPackage(application.applicationContext.packageName)
        launchIntent.putExtra(VPN_NOTIFY, vpnUri)
        // If the target activity is already in the task, the activities above it are finished so
        // it comes to the front.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id is the request code, so each notification id keeps its own
        // PendingIntent; UPDATE_CURRENT replaces the extras when an id is posted again.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(application.applicationContext, aNotificationDetails.id, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Uses the channel id created above; PRIORITY_DEFAULT only takes effect on versions
        // without channels, and auto-cancel removes the notification when tapped.
        val builder = NotificationCompat.Builder(application.applicationContext, VPN_CHANNEL.channelId)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setColor(application.resources.getColor(R.color.mcafee_icon, null))
            .setContentTitle(aNotificationDetails.title)
            .setContentText(aNotificationDetails.message)
            .setAutoCancel(true).setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification: Notification = builder.build()

        NotificationsScreenAnalytics("vpn", "","",0, "notification_data_reset",
            "", "notification", "notification_data_reset", "bandwidth_cap")
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        NotificationManagerCompat.from(application.applicationContext).notify(aNotificationDetails.id, notification)
    }
}
