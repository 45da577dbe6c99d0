/*
 * Maps dashboard card id strings to the Feature each card belongs to, as a stateless singleton.
 * The ids are grouped by product area in a single when expression. Both the explicit APP_DEFAULT
 * group and any unknown id resolve to APP_DEFAULT.
 */
package com.android.mcafee.ui.dashboard.cards

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.features.Feature

@StabilityInferred(parameters = 0)
object CardFeatureManagerImpl : CardFeatureManager {
    override fun getCardFeature(id: String): Feature {
        // Matching is exact and case-sensitive: "av_threat_detected" gives ANTIVIRUS, but
        // "AV_THREAT_DETECTED" falls to else and gives APP_DEFAULT. The two similarly named
        // location-permission ids differ: add_vpn_location_permission_card maps to WIFI_SCAN,
        // while add_location_permission_card_vpn_setup maps to VPN.
        return when (id) {
            "wifi_education",
            "open_wifi_alert",
            "wifi_scan_recommended",
            "add_vpn_location_permission_card",
            "unsafe_wifi_alert",
            -> Feature.WIFI_SCAN

            "safe_browsing_setup_not_done" -> Feature.SAFE_BROWSING
            "av_file_scan_not_done",
            "av_scan_not_done",
            "av_threat_detected",
            -> Feature.ANTIVIRUS

            "protect_new_device",
            "add_notification_permission",
            -> Feature.APP_DEFAULT

            "breach_sms_notification",
            -> Feature.PHONE_MONITORING

            "email_verification_breaches_found",
            "email_verification_no_breaches_found",
            "monitor_new_email",
            "breach_learn_more",
            "account_breached",
            "onboard_dws_skipped",
            -> Feature.EMAIL_MONITORING

            "credit_score",
            "setup_credit_monitoring",
            -> Feature.ONE_B_REPORT

            "add_vpn_recommended",
            "add_location_permission_card_vpn_setup",
            "vpn_learn_more",
            -> Feature.VPN

            "parental_control" -> Feature.PARENTAL_CONTROL

            else -> Feature.APP_DEFAULT
        }
    }
}
