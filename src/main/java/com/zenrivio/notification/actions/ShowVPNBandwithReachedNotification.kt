/*
 * Turns a VPN data-usage event into a system notification and an analytics event. The base class
 * calls isNotificationAllowed and then builds the NotificationDetails it passes to
 * showNotification. showNotification picks a target URI from the event and makes sure the VPN
 * channel exists. It stops if the notification permission is missing; otherwise it builds a tap
 * intent, publishes an analytics screen name and posts the notification under the details' id.
 */
package com.zenrivio.notification.actions

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.notification.R
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.analytics.NotificationsScreenAnalytics
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

class ShowVPNBandwithReachedNotification(application: Application, event: Event) :
    ShowNotificationBase(
        application,
        event
    ) {

    /**
     * Filled by the notification component in run; it is read by both isNotificationAllowed and
     * buildScreenName.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun isNotificationAllowed(): Boolean {
        return mAppStateManager.isEducationalNotificationAllowed
    }

    /**
     * Injection must come before super.run(), because the base run calls isNotificationAllowed.
     * Reading the lateinit mAppStateManager before injection would throw
     * UninitializedPropertyAccessException.
     */
    override fun run() {
        (application as NotificationComponentProvider)
            .getNotificationComponent().inject(this)
        super.run()
    }

    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        // Defaults to the VPN overview screen with the argument "na". Only the half-limit event
        // swaps it for the home-screen helper's URI for that event.
        var homeScreenURi =
            NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
                .toString()
        if (VPN_HALF_LIMIT_NOTIFICATION == aNotificationDetails.event) {
            homeScreenURi = HomeScreenNavigationHelper(application)
                .getHomeScreenUri(VPN_HALF_LIMIT_NOTIFICATION).toString()
        }

        createNotificationChannel(application.applicationContext)

        // Without the permission the method returns after creating the channel, so no notification
        // is posted and no analytics are sent.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val resultIntent: Intent
        val pendingIntent: PendingIntent
        resultIntent = Intent(Intent.ACTION_MAIN)
        resultIntent.setPackage(application.applicationContext.packageName)
        // The chosen URI travels as a string extra on an ACTION_MAIN intent limited to this app's
        // package. CLEAR_TOP brings an existing activity instance forward instead of stacking a
        // new one.
        resultIntent.putExtra("vpn_over_view_screen", homeScreenURi)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        McLog.d("ShowVPNBandwithReachedNotification","ShowVPNBandwithReachedNotification")
        // The notification id is the request code, so each notification id keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras when an id is posted again.
        pendingIntent = PendingIntent.getActivity(
            application.applicationContext,
            aNotificationDetails.id,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder =
            NotificationCompat.Builder(application.applicationContext, NotificationChannel.VPN_CHANNEL.getChannelId())
        builder
            .setSmallIcon(R.drawable.ic_app_icon)
            .setColor(application.resources.getColor(R.color.mcafee_icon, null))
            .setContentTitle(aNotificationDetails.title)
            .setContentText(aNotificationDetails.message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val mNotification = builder.build()

        // Analytics are published only after the permission check passes, just before notify.
        val screenName = buildScreenName(aNotificationDetails)
        NotificationsScreenAnalytics(
            "vpn",
            "protection",
            "automatic",
            screenName = screenName,
            screenType = "notification",
            screenFlow = "bandwidth_cap"
        ).publish()
        val notificationManager = NotificationManagerCompat.from(application.applicationContext)
        McLog.d("ShowVPNBandwithReachedNotification","Notify the notification")
        notificationManager.notify(aNotificationDetails.id, mNotification)
    }

    /**
     * The event check wins over the title check. For example, event VPN_HALF_LIMIT_NOTIFICATION
     * gives "data_50_percent_notification", and the title "Data Reset" gives
     * "data_reset_notification" because the match ignores case. Any other case gives
     * "out_of_data_notification".
     */
    private fun buildScreenName(aNotificationDetails: NotificationDetails): String {
        val screenName: StringBuilder =
            StringBuilder(if (aNotificationDetails.event == VPN_HALF_LIMIT_NOTIFICATION)
                DATA50PERCENT_NOTIFICATION
            else if (aNotificationDetails.title.contains("reset", true))
                DATA_RESET_NOTIFICATION
            else OUT_OF_DATA_NOTIFICATION)

        // When the sync-subscription flag is set, the suffix is added, so
        // "out_of_data_notification" becomes "out_of_data_notification_auto_renewal".
        if (mAppStateManager.showSyncSubscriptionStatusFlag){
            screenName.append("_").append(SYNC_SUBSCRIPTION_STATUS_TITLE)

        }

        return screenName.toString()
    }

    /**
     * A null context leaves notificationManager null, so the safe calls make this a no-op. It runs
     * on every show, and the platform ignores re-creating an existing channel id apart from label
     * updates.
     */
    private fun createNotificationChannel(context: Context?) {
        val notificationManager =
            context?.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(
            NotificationChannel.getChannel(
                context,
                NotificationChannel.VPN_CHANNEL.getChannelId()
            )
        )
    }

    companion object {
        private const val VPN_HALF_LIMIT_NOTIFICATION = "VPN_HALF_LIMIT_NOTIFICATION"
        private const val DATA50PERCENT_NOTIFICATION = "data_50_percent_notification"
        private const val DATA_RESET_NOTIFICATION = "data_reset_notification"
        private const val OUT_OF_DATA_NOTIFICATION = "out_of_data_notification"
        private const val SYNC_SUBSCRIPTION_STATUS_TITLE = "auto_renewal"
    }
}
