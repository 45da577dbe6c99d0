/*
 * Shows educational messages as high-priority notifications, gated by the educational flag. It
 * then publishes an InsertNotificationEvent with the same details, a derived origin and the
 * current time.
 */
package com.zenrivio.notification.actions

import android.app.Application
import android.net.Uri

import com.android.mcafee.common.event.InsertNotificationEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.notification.actions.base.NotificationDetails
import com.zenrivio.notification.actions.base.ShowNotificationBase
import com.zenrivio.notification.dagger.NotificationComponentProvider

import javax.inject.Inject

class ShowEducationalNotification(application: Application, event: Event) :
    ShowNotificationBase(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun isNotificationAllowed(): Boolean {
        return mAppStateManager.isEducationalNotificationAllowed
    }

    /**
     * Dependencies are injected before the base run, so the flag check and the manager calls find
     * them set.
     */
    override fun run() {
        (application as NotificationComponentProvider).getNotificationComponent().inject(this)
        super.run()
    }

    override fun showNotification(aNotificationDetails: NotificationDetails, launchUri: Uri?) {
        mNotificationManager.sendHighPriorityNotification(
            aNotificationDetails.id, aNotificationDetails.title, aNotificationDetails.message,
            aNotificationDetails.event, launchUri
        )
        McLog.d("ShowEducationalNotification", "showNotification() " + aNotificationDetails.event)
        // Origin comes from substrings of the event name; the vpn check runs last, so
        // "wifi_vpn_off" gives "vpn", and a name with neither leaves it empty.
        var origin = ""
        if (aNotificationDetails.event.contains("wifi")) {
            origin = "wifi"
        }
        if (aNotificationDetails.event.contains("vpn")) {
            origin = "vpn"
        }
        // A null launchUri is recorded as the text "null", not as the fallback uri the manager
        // posted.
        InsertNotificationEvent(
            aNotificationDetails.id,
            aNotificationDetails.title,
            aNotificationDetails.message,
            aNotificationDetails.event,
            launchUri.toString(),
            origin,
            "userid",
            System.currentTimeMillis()
        ).publish()
    }
}
