/*
 * Reacts to an event-bus event by publishing an in-app notification analytics event. It then
 * broadcasts a navigation intent pointing at the VPN overview screen.
 */
package com.zenrivio.vpn.action

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents

class VPNOffNotificationCAAction(application: Application,
                                 event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // Only events whose name entry is vpn_off go on. A missing name becomes the string "null"
        // through toString, so it also returns early.
        if (event.data["name"].toString() != "vpn_off") return

        val navOptions = NavOptions.Builder().build()
        val resultIntent = NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
        NotificationAnalyticsEvents(
            trigger = "in-app",
            campaignId = "app_generated"
        ).publish()

        NavigationHelper.getIntent(application, resultIntent, navOptions)
        // The intent is sent as a broadcast rather than started directly. It carries the overview
        // URI and default NavOptions.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                resultIntent,
                navOptions
            )
        )
    }

}
