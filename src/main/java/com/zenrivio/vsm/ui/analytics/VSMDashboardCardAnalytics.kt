/*
 * Publishes dashboard-card analytics for the antivirus scan feature and its threat-check card.
 * Every CardAnalytics method has a CardActionAnalytics twin with identical arguments, so a card is
 * reported through two event types, and changing one method's values means editing its twin as
 * well. The positional calls pass eight strings. The named calls pass five, so the remaining
 * parameters take the constructors' defaults. The last method skips these wrappers and sends a raw
 * key map through SendAnalyticsEvent.
 */
package com.zenrivio.vsm.ui.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Stateless singleton: every method builds a fresh event object and publishes it immediately, so
 * calls can repeat in any order without shared state.
 */
object VSMDashboardCardAnalytics {

    fun postAVScanNotDoneFeatureCardAnalytics() {
        CardAnalytics(
            "card_scan_av",
            "antivirus",
            "protection",
            "manual",
            "dashboard",
            "card_scan_av",
            "antivirus",
            "card"
        ).publish()
    }

    /**
     * As in the fixed-name methods, the first and sixth arguments match, but here both come from
     * screenName, so the caller's value appears twice in the event.
     */
    fun postAVScanUpdateProtectionCardScreenAnalytics(screenName: String) {
        CardAnalytics(
            screenName,
            "antivirus",
            "subscription",
            "manual",
            "dashboard",
            screenName,
            "antivirus",
            "card"
        ).publish()
    }

    fun postAVScanManualProtectionMenuCardScreenAnalytics() {
        CardAnalytics(
            "av_manual_scan",
            "antivirus",
            "protection",
            "manual",
            "dashboard",
            "av_manual_scan",
            "antivirus",
            "card"
        ).publish()
    }

    /**
     * Only the five named fields are set. Any other constructor parameter takes the default
     * declared on CardAnalytics, which is why this call is shorter than the positional ones.
     */
    fun postAVScanProtectionMenuAnalytics() {
        CardAnalytics(
            screenName = "av_scan",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "av_scan",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionAVScanNotDoneFeatureCardAnalytics() {
        CardActionAnalytics(
            "card_scan_av",
            "antivirus",
            "protection",
            "manual",
            "dashboard",
            "card_scan_av",
            "antivirus",
            "card"
        ).publish()
    }

    fun postActionAVScanUpdateProtectionCardScreenAnalytics(screenName: String) {
        CardActionAnalytics(
            screenName,
            "antivirus",
            "subscription",
            "manual",
            "dashboard",
            screenName,
            "antivirus",
            "card"
        ).publish()
    }

    fun postActionAVScanManualProtectionMenuCardScreenAnalytics() {
        CardActionAnalytics(
            "av_manual_scan",
            "antivirus",
            "protection",
            "manual",
            "dashboard",
            "av_manual_scan",
            "antivirus",
            "card"
        ).publish()
    }

    fun postActionAVScanProtectionMenuAnalytics() {
        CardActionAnalytics(
            screenName = "av_scan",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "av_scan",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionCardCheckThreatsAnalytics() {
        CardActionAnalytics(
            screenName = "card_check_threats",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_check_threats",
            screenOrCard = "card"
        ).publish()
    }

    fun postCardCheckThreatsAnalytics() {
        CardAnalytics(
            screenName = "card_check_threats",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_check_threats",
            screenOrCard = "card"
        ).publish()
    }

    /**
     * Builds the event as a plain map instead of using CardAnalytics. The same literal goes under
     * both "event" and "hit_event_id", and the cohort argument is stored unchanged under
     * hit_label_25.
     */
    fun postVSMTapActionAnalyticsToMoE(advancePlusPlanCohortValue: String) {
        val analyticsEvent = HashMap<String, Any>().apply {
            this["event"] = "pps_dashboard_manual_avscan_tap"
            this["hit_event_id"] = "pps_dashboard_manual_avscan_tap"
            this["hit_category_0"] = ""
            this["hit_action"] = ""
            this["hit_label_25"] = advancePlusPlanCohortValue
        }
        SendAnalyticsEvent(analyticsEvent).publish()
    }
}
