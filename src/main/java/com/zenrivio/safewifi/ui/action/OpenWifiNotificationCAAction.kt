/*
 * Handles a tap on an open-Wi-Fi or sticky notification by choosing a destination screen and
 * broadcasting a navigation intent to it. run turns the event's name into a flag, and
 * openNotificationDestination injects dependencies and looks up the connected BSSID. It then picks
 * the target. A trusted network leads home or to the add-trusted-Wi-Fi screen. Otherwise, if the
 * VPN feature is visible, the target is VPN setup or home with a turn-on-VPN request. If neither
 * applies, it is the suggest-disconnect screen. Each broadcast is followed by an analytics event
 * naming the screen.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavOptions
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.utils.WifiUtils
import javax.inject.Inject

class OpenWifiNotificationCAAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mTrustWifiDBManager: TrustedWifiDBManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager


    override fun run() {
        super.run()
        // toString() turns a missing name into the text "null", which matches neither case, so
        // absent or unknown names do nothing.
        val name = event.data["name"].toString()
        if(name == "open_wifi"){
            openNotificationDestination(false)
        }else if( name == "sticky_notification") {
            openNotificationDestination(true)
        }
    }

    /**
     * Read on each access, so it follows the current connection; null when there is no connection
     * info.
     */
    val bssid: String?
        get() {
            val connectionInfo = WifiUtils.getConnectionInfo(application)
            return connectionInfo?.bssid
        }

    private fun openNotificationDestination(clickedOnVPNNotification: Boolean) {
        val navOptions: NavOptions = NavOptions.Builder().build()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this@OpenWifiNotificationCAAction)
        var uri: Uri
        // Only the turn-on-VPN path replaces this, so every other destination is reported as VPN
        // not enabled.
        var hitScreenName = SCREEN_NAME_SAFE_WIFI_UNSAFE_NETWORK_VPN_NOT_ENABLED
        // Sent as the StringExtra extra; it stays empty unless the turn-on-VPN home path is
        // chosen.
        var from: String? = ""
        bssid.let {
            // Without a BSSID the count stays 0, so the network is handled as untrusted.
            var noOfTrustedNetworks = 0
            it?.let { bssid ->
                noOfTrustedNetworks = mTrustWifiDBManager.getCount(bssid)
            }
            // Example: a trusted BSSID with count 1 sends a sticky-notification tap home with
            // DEFAULT and an open-Wi-Fi tap to the add-trusted screen.
            if (noOfTrustedNetworks > 0) {
                uri = if (clickedOnVPNNotification)
                    HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
                else
                    NavigationUri.TRUST_WIFI_ADD_FRAGMENT.getUri("openNotification")
            } else if (mFeatureManager.isFeatureVisible(Feature.VPN)) {
                // From the sticky notification, only go on while VPN data is used up
                if (!clickedOnVPNNotification || (!mAppStateManager.isDataUnlimited && mAppStateManager.vpnBandWidthRemaining == 0)) {
                    // Chooses between asking the home screen to turn VPN on and sending the user
                    // through VPN setup first.
                    if (mAppStateManager.vpnSetupComplete) {
                        uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("TURN_ON_VPN")
                        from = "TURN_ON_VPN"
                        hitScreenName = SCREEN_NAME_SAFE_WIFI_UNSAFE_NETWORK_ENABLE_VPN
                    } else {
                        uri = NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.uri
                    }
                } else {
                    // A sticky-notification tap while VPN data remains or is unlimited stops here,
                    // so no intent or analytics event is sent.
                    return
                }
            } else {
                uri = NavigationUri.WIFI_SUGGEST_DISCONNECT.uri
            }
            // The destination is delivered as a broadcast built by NavigationHelper rather than by
            // starting an activity directly.
            val intent: Intent = NavigationHelper.getIntent(application, uri, navOptions)
            intent.putExtra("StringExtra", from)
            application.sendBroadcast(intent)
            sendNotificationAnalytics(hitScreenName)
        }
    }

    /**
     * hit_label_1 maps the last stored Wi-Fi threat type through WifiUtils; all other fields are
     * fixed apart from the screen name.
     */
    private fun sendNotificationAnalytics(screenName: String) {
        val eventInfo: MutableMap<String, Any> = HashMap()
        eventInfo["event"] = "pps_network_scan_notification"
        eventInfo["hit_type"] = "event"
        eventInfo["hit_feature"] = "network_scan"
        eventInfo["hit_category_0"] = "protection"
        eventInfo["hit_action"] = "pps_network_scan_notification"
        eventInfo["hit_screen"] = screenName
        eventInfo["hit_trigger"] = "manual"
        eventInfo["hit_engagement_interactive"] = 1
        eventInfo["hit_event_id"] = "pps_network_scan_notification"
        eventInfo["hit_label_0"] = "success"
        eventInfo["hit_label_1"] = WifiUtils.getThreatType(mAppStateManager.lastWifiThreatType)
        eventInfo["hit_label_2"] = "wifi"
        eventInfo["hit_label_3"] = "no password"
        eventInfo["hit_label_4"] = "background"
        SendAnalyticsEvent(eventInfo).publish()
    }

    companion object {
        private const val SCREEN_NAME_SAFE_WIFI_UNSAFE_NETWORK_ENABLE_VPN = "unsafe_network_enable_vpn"
        private const val SCREEN_NAME_SAFE_WIFI_UNSAFE_NETWORK_VPN_NOT_ENABLED =
            "unsafe_network_vpn_not_enabled"
    }
}
