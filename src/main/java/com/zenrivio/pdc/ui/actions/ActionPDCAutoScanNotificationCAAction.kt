/*
 * When the event's name is the scan-wait-completed identifier, builds an intent for the PDC
 * dashboard list deep link with default navigation options and sends it as a broadcast. It ignores
 * every other event name.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.zenrivio.android.debug.McLog

class ActionPDCAutoScanNotificationCAAction(application: Application, event: Event) : AndroidActionASync(
        application, event) {
    override fun run() {
        super.run()
        // If the event has no "name" entry, toString gives "null". That fails the check below and
        // ends the run.
        val eventId = event.data["name"].toString()
        // This is the same name that ActionPDCGetScanResultAutoFetchStatus uses for its
        // scan-complete notification.
        if (eventId != "pdc.scan_wait_completed") {
            return
        }
        McLog.d("pdcui.notif.CA", "Notification CA Triggered for " + eventId)
        val navOptions = NavOptions.Builder().build()
        val deeplinkUri = NavigationUri.PDC_DASHBOARD_LIST_FRAGMENT.uri
        val navigationHelper = NavigationHelper
        navigationHelper.getIntent(
                application,
                deeplinkUri,
                navOptions
        )
        application.sendBroadcast(navigationHelper.getIntent(
                application,
                deeplinkUri,
                navOptions
        ))
    }

    companion object
}
