package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Each card has a pair of events: the CardAnalytics one is published when the card is shown, the
 * CardActionAnalytics one when it is acted on; both of a pair carry the same category, action,
 * flow and label, so edit them together.
 */
object IdentityDashboardCardAnalytics {
    fun postCardBreachFoundAnalytics() {
        CardAnalytics(
            hitCategory = "card_breaches_found",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_breaches_found",
            hitScreenType = "card",
        ).publish()
    }

    /**
     * Must keep the same category and label as postCardBreachFoundAnalytics so the shown and
     * acted-on events of this card can be matched.
     */
    fun postActionCardBreachFoundAnalytics() {
        CardActionAnalytics(
            hitCategory = "card_breaches_found",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_breaches_found",
            hitScreenType = "card",
        ).publish()
    }

    fun postCardMonitorEmailAnalytics() {
        CardAnalytics(
            hitCategory = "card_monitor_email",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_monitor_email",
            hitScreenType = "card",
        ).publish()
    }

    /**
     * Unlike the other cards, this pair uses action "learn" instead of "get_started";
     * postLearnIdentityMonitoring is its shown counterpart.
     */
    fun postActionLearnIdentityMonitoring() {
        CardActionAnalytics(
            hitCategory = "learn_identity_protection",
            hitAction = "learn",
            hitFlow = "dashboard",
            hitLabel = "learn_identity_protection",
            hitScreenType = "card"
        ).publish()
    }

    fun postCardBreachInfoAnalytics() {
        CardAnalytics(
            hitCategory = "card_breaches_info",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_breaches_info",
            hitScreenType = "card",
        ).publish()
    }

    fun postActionCardMonitorEmailAnalytics() {
        CardActionAnalytics(
            hitCategory = "card_monitor_email",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_monitor_email",
            hitScreenType = "card",
        ).publish()
    }

    fun postActionCardBreachInfoAnalytics() {
        CardActionAnalytics(
            hitCategory = "card_breaches_info",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_breaches_info",
            hitScreenType = "card",
        ).publish()
    }

    fun postCardAccountBreachedAnalytics() {
        CardAnalytics(
            hitCategory = "card_account_breached",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_account_breached",
            hitScreenType = "card",
        ).publish()
    }

    fun postActionCardAccountBreachedAnalytics() {
        CardActionAnalytics(
            hitCategory = "card_account_breached",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_account_breached",
            hitScreenType = "card",
        ).publish()
    }

    fun postCardDarkWebAnalytics() {
        CardAnalytics(
            hitCategory = "card_darkweb",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_darkweb",
            hitScreenType = "card",
        ).publish()
    }

    fun postActionCardDarkWebAnalytics() {
        CardActionAnalytics(
            hitCategory = "card_darkweb",
            hitAction = "get_started",
            hitFlow = "dashboard",
            hitLabel = "card_darkweb",
            hitScreenType = "card",
        ).publish()
    }

    /**
     * Built by hand instead of through CardAnalytics so the event name and cohort label can be set
     * directly; the same map shape is used by IdentityScreenAnalyticsToMoE and
     * MoEIdentityEmailAnalytics.
     */
    fun postIdentityTapActionAnalyticsToMoE(advancePlusPlanCohortValue: String) {
        val hitValuesMap: MutableMap<String, Any?> = mutableMapOf()

        // The name is set under both "event" and "hit_event_id"; keep the two equal.
        hitValuesMap["event"] = "pps_dashboard_manual_identity_scan_tap"
        hitValuesMap["hit_event_id"] = "pps_dashboard_manual_identity_scan_tap"
        // Category and action are sent as empty strings rather than left out, so every such event
        // has the same keys.
        hitValuesMap["hit_category_0"] = ""
        hitValuesMap["hit_action"] = ""
        // The cohort value is passed through as given; an empty string is still sent.
        hitValuesMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hitValuesMap).publish()
    }

    /**
     * The three protection score menu cards differ only in category and label: "identity_setup",
     * "identity_advanced_upgrade" and "identity_advanced_new".
     */
    fun postIdentitySetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            hitCategory = "identity_setup",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_setup",
            hitScreenType = "card"
        ).publish()
    }

    fun postIdentityPremiumSetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            hitCategory = "identity_advanced_upgrade",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_advanced_upgrade",
            hitScreenType = "card"
        ).publish()
    }

    fun postIdentityAdvancedSetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            hitCategory = "identity_advanced_new",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_advanced_new",
            hitScreenType = "card"
        ).publish()
    }

    fun postActionIdentitySetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            hitCategory = "identity_setup",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_setup",
            hitScreenType = "card"
        ).publish()
    }

    fun postActionIdentityPremiumSetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            hitCategory = "identity_advanced_upgrade",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_advanced_upgrade",
            hitScreenType = "card"
        ).publish()
    }

    fun postActionIdentityAdvancedSetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            hitCategory = "identity_advanced_new",
            hitAction = "protection_score_menu",
            hitFlow = "dashboard",
            hitLabel = "identity_advanced_new",
            hitScreenType = "card"
        ).publish()
    }

    /**
     * Shown counterpart of postActionLearnIdentityMonitoring; keep the two values in step.
     */
    fun postLearnIdentityMonitoring() {
        CardAnalytics(
            hitCategory = "learn_identity_protection",
            hitAction = "learn",
            hitFlow = "dashboard",
            hitLabel = "learn_identity_protection",
            hitScreenType = "card"
        ).publish()
    }

}
