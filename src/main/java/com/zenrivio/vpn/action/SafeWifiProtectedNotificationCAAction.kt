/*
 * When the event's "name" is "safe_wifi_protected", this publishes a notification analytics event
 * for the secure Wi-Fi campaign and broadcasts a navigation intent to the VPN overview screen,
 * passing "na" to the URI. It needs no injection. Any other name, including a missing one, returns
 * before anything happens.
 */
package com.zenrivio.vpn.action

import android.app.Application

import androidx.navigation.NavOptions

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents

class SafeWifiProtectedNotificationCAAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        if (event.data["name"].toString() != "safe_wifi_protected") return

        val navOptions = NavOptions.Builder().build()
        val navigationUri = NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")

        NotificationAnalyticsEvents(trigger = "in-app", engagementInteractive = 0, campaignId = "Notification-Push-VPN_always_on_secure_wifi").publish()

        NavigationHelper.getIntent(application, navigationUri, navOptions)
        // The intent is delivered as an application broadcast rather than started as an activity
        // here.
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                navigationUri,
                navOptions
            )
        )
    }
}
