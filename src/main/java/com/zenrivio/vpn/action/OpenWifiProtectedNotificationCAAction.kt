/*
 * Handles a tap on the VPN-protected open Wi-Fi notification. When the event name is
 * open_wifi_protected, it publishes notification analytics and broadcasts a navigation intent to
 * the VPN overview screen. Other names are ignored.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents

class OpenWifiProtectedNotificationCAAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        // If the name key is missing, toString yields the text "null", so nothing happens.
        val name:String = event!!.data["name"].toString()

        if (name == "open_wifi_protected") {
            val navOptions = NavOptions.Builder()
            .build()

            // The overview URI is built with the argument "na", passed through as given.
            val naviUri : Uri = NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
            NotificationAnalyticsEvents(trigger = "in-app",
                campaignId = "Notification-Push-VPN_always_on_unsecure_wifi").publish()
            NavigationHelper.getIntent(application, naviUri, navOptions)
            // The navigation intent is sent as a broadcast built by NavigationHelper, not started
            // as an activity here.
            application.sendBroadcast(NavigationHelper.getIntent(application, naviUri, navOptions))
        }
    }
}
