/*
 * Handles events whose "name" is "unsafe_wifi_detected". It publishes a network-attack
 * notification analytics event, broadcasts a navigation intent to the Wi-Fi suggest-disconnect
 * screen, and then publishes a network-scan analytics event. The name check runs before injection,
 * so unmatched events, including ones with no name, skip the component work.
 * sendNetworkAttackAnalytics reads the injected AppStateManager, so it must run after inject.
 */
package com.zenrivio.vpn.action

import android.app.Application

import androidx.navigation.NavOptions

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.utils.Util

import java.util.HashMap

import javax.inject.Inject

class UnsafeWifiNotificationCAAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Uses the same label layout as the safe-Wi-Fi scan analytics, except that hit_screen is fixed
     * to "network_attack_notification" instead of a VPN-state gate.
     */
    private fun sendNetworkAttackAnalytics() {

        var labels = HashMap<String, Any>()

        labels["event"] = "pps_network_scan_notification"
        labels["hit_type"] = "event"
        labels["hit_feature"] = "network_scan"
        labels["hit_category_0"] = "protection"
        labels["hit_action"] = "pps_network_scan_notification"
        labels["hit_screen"] = "network_attack_notification"
        labels["hit_trigger"] = "manual"
        labels["hit_engagement_interactive"] = 1
        labels["hit_event_id"] = "pps_network_scan_notification"
        labels["hit_label_0"] = "success"
        labels["hit_label_1"] = Util.getThreatType(mAppStateManager.lastWifiThreatType)
        labels["hit_label_2"] = "wifi"
        labels["hit_label_3"] = "wep"
        labels["hit_label_4"] = "background"

        SendAnalyticsEvent(labels).publish()
    }

    override fun run() {
        super.run()

        if (event.data["name"].toString() != "unsafe_wifi_detected") return

        (application as VPNComponentProvider).getVPNComponent().inject(this)

        val navOptions = NavOptions.Builder().build()
        // getUri takes no argument here, whereas the safe-Wi-Fi screens pass a source string.
        val navigationUri = NavigationUri.WIFI_SUGGEST_DISCONNECT.getUri()

        NotificationAnalyticsEvents(trigger = "in-app", engagementInteractive = 0, campaignId = "Notification-Push-Network_attack").publish()
        NavigationHelper.getIntent(application, navigationUri, navOptions)
        application.sendBroadcast(
            NavigationHelper.getIntent(
                application,
                navigationUri,
                navOptions
            )
        )

        // Runs after the broadcast, and the threat type label reads lastWifiThreatType as it
        // stands at this point.
        sendNetworkAttackAnalytics()
    }
}
