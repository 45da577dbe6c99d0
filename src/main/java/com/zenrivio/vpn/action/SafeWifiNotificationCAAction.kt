/*
 * When the event's "name" is "safe_wifi_detected", this publishes a notification analytics event
 * and broadcasts a navigation intent to the Wi-Fi scan result screen. It then publishes a
 * network-scan analytics event whose screen label shows whether the VPN is enabled and set up. Any
 * other name returns before injection or any side effect. sendSafeWifiAnalytics reads the injected
 * AppStateManager, so it must only be called after the inject step in run.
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
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import com.zenrivio.vpn.utils.Util

import java.util.HashMap

import javax.inject.Inject

class SafeWifiNotificationCAAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit
    var externalDependencyProvider: ExternalDependencyProvider

    override fun run() {
        super.run()

        // toString on a missing entry gives the text "null", which never matches, so events
        // without a name also return here.
        if (event.data["name"].toString() != "safe_wifi_detected") return

        val navOptions = NavOptions.Builder().build()
        val navigationUri = NavigationUri.WIFI_SCAN_RESULT_SCREEN.getUri("secureNotification")
        (application as VPNComponentProvider).getVPNComponent().inject(this)

        // Both flags must be true to get the enabled gate; for example, feature enabled but setup
        // incomplete gives "safe_network_vpn_not_enabled".
        val gateForEntry: String =
            if (externalDependencyProvider.isVPNFeatureEnabled && externalDependencyProvider.isVpnSetupCompleted) "safe_network_vpn_enabled"
            else "safe_network_vpn_not_enabled"
        NotificationAnalyticsEvents(trigger = "in-app", engagementInteractive = 0, campaignId = "Notification-Push-VPN_off_unsecure_wifi").publish()

        NavigationHelper.getIntent(application, navigationUri, navOptions)
        application.sendBroadcast(NavigationHelper.getIntent(application, navigationUri, navOptions))
        sendSafeWifiAnalytics(gateForEntry)
    }

    /**
     * Builds the flat label map for the scan-notification event; hit_screen carries the VPN gate,
     * and hit_label_1 is derived from the last stored Wi-Fi threat type.
     */
    private fun sendSafeWifiAnalytics(gateForEntry: String) {

        var labels = HashMap<String, Any>()

        labels["event"] = "pps_network_scan_notification"
        labels["hit_type"] = "event"
        labels["hit_feature"] = "network_scan"
        labels["hit_category_0"] = "protection"
        labels["hit_action"] = "pps_network_scan_notification"
        labels["hit_screen"] = gateForEntry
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
}
