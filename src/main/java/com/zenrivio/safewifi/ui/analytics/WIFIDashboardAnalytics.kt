/*
 * Holds helpers that publish dashboard Wi-Fi card analytics. Each card has a view method built on
 * CardAnalytics and an action method built on CardActionAnalytics with the same arguments. One
 * further method sends a manual-scan tap event carrying the device's Wi-Fi state. The object keeps
 * no state, and every method builds its event and publishes it at once, so calls may come in any
 * order.
 */
package com.zenrivio.safewifi.ui.analytics

import android.content.Context
import android.net.wifi.WifiManager
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

object WIFIDashboardAnalytics {

    /**
     * The first three positional arguments go to CardAnalytics as given; in every helper here
     * screenDetails repeats the first argument and screenOrCard is "card".
     */
    fun postCardWiFiUnSafeAnalytics() {
        CardAnalytics(
            "card_wifi_unsafe",
            "get_started",
            "dashboard",
            screenDetails = "card_wifi_unsafe",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Differs from postCardWiFiUnSafeAnalytics in both name and second argument:
     * "card_unsafe_wifi" with "subscription" versus "card_wifi_unsafe" with "get_started", so the
     * two are reported as separate cards.
     */
    fun postCardUnSafeWiFiAnalytics() {
        CardAnalytics(
            "card_unsafe_wifi",
            "subscription",
            "dashboard",
            screenDetails = "card_unsafe_wifi",
            screenOrCard = "card",
        ).publish()
    }

    fun postCardScanWiFiAnalytics() {
        CardAnalytics(
            "card_scan_wifi",
            "get_started",
            "dashboard",
            screenDetails = "card_scan_wifi",
            screenOrCard = "card",
        ).publish()
    }

    fun postCardLocationPermissionAnalytics() {
        CardAnalytics(
            "card_location_permission",
            "get_started",
            "dashboard",
            screenDetails = "card_location_permission",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Reports the Wi-Fi scan entry under "protection_score_menu" rather than a "get_started" or
     * "learn" value, while still marking it as a dashboard card.
     */
    fun postWifiScanProtectionMenuAnalytics() {
        CardAnalytics(
            "wifi_scan",
            "protection_score_menu",
            "dashboard",
            screenDetails = "wifi_scan",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Its arguments equal those of postWifiScanProtectionMenuAnalytics, so only the analytics
     * class differs between the view and action events.
     */
    fun postActionWifiScanProtectionMenuAnalytics() {
        CardActionAnalytics(
            "wifi_scan",
            "protection_score_menu",
            "dashboard",
            screenDetails = "wifi_scan",
            screenOrCard = "card",
        ).publish()
    }

    fun postLearnWiFiScanAnalytics() {
        CardAnalytics(
            "learn_wifi_scan",
            "learn",
            "dashboard",
            screenDetails = "learn_wifi_scan",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionLearnWiFiScanAnalytics() {
        CardActionAnalytics(
            "learn_wifi_scan",
            "learn",
            "dashboard",
            screenDetails = "learn_wifi_scan",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardWiFiUnSafeAnalytics() {
        CardActionAnalytics(
            "card_wifi_unsafe",
            "get_started",
            "dashboard",
            screenDetails = "card_wifi_unsafe",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardUnSafeWiFiAnalytics() {
        CardActionAnalytics(
            "card_unsafe_wifi",
            "subscription",
            "dashboard",
            screenDetails = "card_unsafe_wifi",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardScanWiFiAnalytics() {
        CardActionAnalytics(
            "card_scan_wifi",
            "get_started",
            "dashboard",
            screenDetails = "card_scan_wifi",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardLocationPermissionAnalytics() {
        CardActionAnalytics(
            "card_location_permission",
            "get_started",
            "dashboard",
            screenDetails = "card_location_permission",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Builds the map directly instead of going through CardAnalytics. It uses the same name for
     * event and hit_event_id, leaves category and action blank, and puts the Wi-Fi state in
     * hit_label_1 and the cohort value in hit_label_25, the same key layout MoeWiFiAnalytics uses.
     */
    fun postWifiTapActionAnalyticsToMoE(advancePlusPlanCohortValue: String, context: Context) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val sessionHashMap = HashMap<String, Any>()
        // isWifiEnabled is read once when the method runs, so a later toggle is not reflected;
        // true is sent as "on" and false as "off".
        val wifiEnabled: String = if (wifiManager.isWifiEnabled) "on" else "off"
        sessionHashMap["event"] = "pps_dashboard_manual_wifi_scan_tap"
        sessionHashMap["hit_event_id"] = "pps_dashboard_manual_wifi_scan_tap"
        sessionHashMap["hit_category_0"] = ""
        sessionHashMap["hit_label_1"] = wifiEnabled
        sessionHashMap["hit_action"] = ""
        sessionHashMap["hit_label_25"] = advancePlusPlanCohortValue
        Command.publish(SendAnalyticsEvent(sessionHashMap))
    }

}
