/*
 * Handles a tap on the open Wi-Fi notification or the sticky notification. run reads the event's
 * name and publishes notification analytics with a campaign id chosen by that name. openVpnScreen
 * then picks a destination from whether the VPN feature is enabled and set up, broadcasts a
 * navigation intent, and sends a network scan analytics event naming the chosen screen. Any other
 * name does nothing. Injection happens inside openVpnScreen, which is why sendNetworkScanAnalytics
 * may only be called after it.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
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

class OpenWifiNotificationCAAction(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider

    /**
     * Builds a flat map of analytics fields and publishes it. It reads mAppStateManager, so it
     * depends on openVpnScreen having injected first.
     */
    private fun sendNetworkScanAnalytics(screen: String) {
        val analyticsEvent: MutableMap<String, Any> = HashMap()
        analyticsEvent["event"] = "pps_network_scan_notification"
        analyticsEvent["hit_type"] = "event"
        analyticsEvent["hit_feature"] = "network_scan"
        analyticsEvent["hit_category_0"] = "protection"
        analyticsEvent["hit_action"] = "pps_network_scan_notification"
        analyticsEvent["hit_screen"] = screen
        analyticsEvent["hit_trigger"] = "manual"
        analyticsEvent["hit_engagement_interactive"] = 1
        analyticsEvent["hit_event_id"] = "pps_network_scan_notification"
        analyticsEvent["hit_label_0"] = "success"
        // The label is derived from the last stored Wi-Fi threat type through Util.getThreatType.
        analyticsEvent["hit_label_1"] = Util.getThreatType(mAppStateManager.lastWifiThreatType)
        analyticsEvent["hit_label_2"] = "wifi"
        analyticsEvent["hit_label_3"] = "no password"
        analyticsEvent["hit_label_4"] = "background"
        SendAnalyticsEvent(analyticsEvent).publish()
    }

    private fun openVpnScreen() {
        val navOptions = NavOptions.Builder().build()
        (application as VPNComponentProvider).getVPNComponent().inject(this)

        var naviUri: Uri
        // These defaults stay in place on both the feature-disabled path and the setup-incomplete
        // path. For example, if the feature is enabled but setup is not done, the result is the
        // setup screen URI, an empty key and the screen label unsafe_network_vpn_not_enabled.
        var analyticsScreen = "unsafe_network_vpn_not_enabled"
        var navigationStringKey = ""

        if (externalDependencyProvider.isVPNFeatureEnabled) {
            if (externalDependencyProvider.isVpnSetupCompleted) {
                // Only when the feature is enabled and set up does the key become TURN_ON_VPN, and
                // that same value is put in the extra below.
                naviUri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("TURN_ON_VPN")
                navigationStringKey = "TURN_ON_VPN"
                analyticsScreen = "unsafe_network_enable_vpn"
            } else {
                naviUri = NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.uri
            }

        } else {
            // With the VPN feature off, navigation goes to the default home screen.
            naviUri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
        }
        val intent = NavigationHelper.getIntent(application, naviUri, navOptions)
        // The extra is an empty string on every path except the TURN_ON_VPN one.
        intent.putExtra("StringExtra", navigationStringKey)
        // Navigation is delivered as a broadcast of the intent built by NavigationHelper, not by
        // starting an activity here.
        application.sendBroadcast(intent)
        sendNetworkScanAnalytics(analyticsScreen)
    }

    override fun run() {
        super.run()
        // If event is null, !! throws. If the name key is missing, toString gives the text "null",
        // which matches neither branch below.
        val name: String = event!!.data["name"].toString()

        // Both recognised names lead to the same screen logic and differ only in their campaign
        // id.
        if (name == "open_wifi") {
            NotificationAnalyticsEvents(trigger = "in-app",
                campaignId = "Notification-Push-Unsecure_wifi").publish()
            openVpnScreen()
        } else if (name == "sticky_notification") {
            NotificationAnalyticsEvents(trigger = "in-app",
                campaignId = "Sticky_Message_Privacy_Protection_Info").publish()
            openVpnScreen()
        }
    }
}
