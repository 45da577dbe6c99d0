/*
 * Shows a high-priority recommendation notification and records it by publishing an
 * InsertNotificationEvent. After run injects the AppStateManager, isNotificationAllowed reads its
 * recommendation flag. showNotification picks the launch URI, sends the notification through
 * mNotificationManager, then derives a connection type from the event name for the stored record.
 */
package com.zenrivio.notification.actions

import android.app.Application
import android.net.Uri
import com.android.mcafee.common.event.InsertNotificationEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.dagger.NotificationComponentProvider
import javax.inject.Inject

class ShowRecommendationNotification(application: Application, event: Event) :
    ShowNotificationBase(application, event) {

    /**
     * Filled by inject in run; isNotificationAllowed reads it, so it must be injected first.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Method to process execute if any notification is allowed based on current user's status
     *
     * @return true to if allowed to create notification otherwise false
     */
    override fun isNotificationAllowed(): Boolean {
        return mAppStateManager.recommendationNotificationAllowed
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
        var uri = launchUri
        // Both VPN toggle events open the VPN overview screen, whatever launchUri was passed in.
        if (aNotificationDetails.event.contentEquals("vpn_off") || aNotificationDetails.event.contentEquals("vpn_on")) {
            uri = NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
        }
        mNotificationManager.sendHighPriorityNotification(
            aNotificationDetails.id, aNotificationDetails.title,
            message = aNotificationDetails.message, action = aNotificationDetails.event,
            launchUri = uri
        )
        McLog.d(
            "ShowRecommendationNotification",
            "showNotification() ${aNotificationDetails.event}"
        )
        // Substring checks where wifi wins over vpn: "vpn_off" gives "vpn", an event containing
        // both words, such as "wifi_vpn_alert", gives "wifi", and one with neither gives an empty
        // string.
        val connectionType = if (aNotificationDetails.event.contains("vpn")) "vpn" else ""
        val connTypeValue =
            if (aNotificationDetails.event.contains("wifi")) "wifi" else connectionType
        // Published after the send call, carrying the same id, title, message, event and chosen
        // URI; a null uri is stored as the text "null", and the timestamp is in epoch
        // milliseconds.
        Command.publish(
            InsertNotificationEvent(
                aNotificationDetails.id,
                aNotificationDetails.title,
                aNotificationDetails.message,
                aNotificationDetails.event,
                uri.toString(),
                connTypeValue,
                "userid",
                System.currentTimeMillis()
            )
        )
    }
}
