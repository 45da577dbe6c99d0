/*
 * Publishes fixed-value analytics for the identity cards on the dashboard, with one method per
 * card and event type. Most cards have a pair of methods. One method builds a CardAnalytics and
 * the other a CardActionAnalytics from the same screen name, feature, category, details and card
 * flag, and each then calls publish on it. Nothing is shared between calls and no call order is
 * enforced. One method breaks this shape and sends a raw event map through SendAnalyticsEvent
 * instead of a card object.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Held as a singleton object with no fields, so any method can be called without setup, and each
 * call publishes one event.
 */
object IdentityDashboardCardAnalytics {
    /**
     * In each card method, screenName and screenDetails carry the same card key. Changing one
     * without the other makes the two fields disagree for that card.
     */
    fun postCardBreachFoundAnalytics() {
        CardAnalytics(
            screenName = "card_breaches_found",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_breaches_found",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Matches postCardBreachFoundAnalytics field for field; only the analytics class differs, so
     * the two events are told apart by the type that sends them.
     */
    fun postActionCardBreachFoundAnalytics() {
        CardActionAnalytics(
            screenName = "card_breaches_found",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_breaches_found",
            screenOrCard = "card",
        ).publish()
    }

    fun postCardMonitorEmailAnalytics() {
        CardAnalytics(
            screenName = "card_monitor_email",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_monitor_email",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Uses feature "learn" rather than "get_started", the same values that
     * postLearnIdentityMonitoring at the end sends through CardAnalytics.
     */
    fun postActionLearnIdentityMonitoring() {
        CardActionAnalytics(
            screenName = "learn_identity_protection",
            feature = "learn",
            category = "dashboard",
            screenDetails = "learn_identity_protection",
            screenOrCard = "card"
        ).publish()
    }

    fun postCardBreachInfoAnalytics() {
        CardAnalytics(
            screenName = "card_breaches_info",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_breaches_info",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardMonitorEmailAnalytics() {
        CardActionAnalytics(
            screenName = "card_monitor_email",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_monitor_email",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardBreachInfoAnalytics() {
        CardActionAnalytics(
            screenName = "card_breaches_info",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_breaches_info",
            screenOrCard = "card",
        ).publish()
    }

    fun postCardAccountBreachedAnalytics() {
        CardAnalytics(
            screenName = "card_account_breached",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_account_breached",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardAccountBreachedAnalytics() {
        CardActionAnalytics(
            screenName = "card_account_breached",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_account_breached",
            screenOrCard = "card",
        ).publish()
    }

    fun postCardDarkWebAnalytics() {
        CardAnalytics(
            screenName = "card_darkweb",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_darkweb",
            screenOrCard = "card",
        ).publish()
    }

    fun postActionCardDarkWebAnalytics() {
        CardActionAnalytics(
            screenName = "card_darkweb",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_darkweb",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Builds the event map by hand with the same keys and fixed values as
     * IdentityScreenAnalyticsToMoE, with the event id fixed to the manual identity scan tap.
     */
    fun postIdentityTapActionAnalyticsToMoE(advancePlusPlanCohortValue: String) {
        val hitValuesMap: MutableMap<String, Any?> = mutableMapOf()

        // The same id goes into both event and hit_event_id, so the two must be changed together.
        hitValuesMap["event"] = "pps_dashboard_manual_identity_scan_tap"
        hitValuesMap["hit_event_id"] = "pps_dashboard_manual_identity_scan_tap"
        // Category and action are sent as empty strings rather than left out, so both keys are
        // present in every event from this method.
        hitValuesMap["hit_category_0"] = ""
        hitValuesMap["hit_action"] = ""
        // The caller's cohort value is passed through unchanged; an empty string is sent as it is.
        hitValuesMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hitValuesMap).publish()
    }

    /**
     * The three protection score menu cards share feature "protection_score_menu" and differ only
     * in their card key: identity_setup, identity_advanced_upgrade and identity_advanced_new. The
     * postAction methods below repeat the same three keys.
     */
    fun postIdentitySetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            screenName = "identity_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_setup",
            screenOrCard = "card"
        ).publish()
    }

    fun postIdentityPremiumSetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            screenName = "identity_advanced_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_advanced_upgrade",
            screenOrCard = "card"
        ).publish()
    }

    fun postIdentityAdvancedSetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            screenName = "identity_advanced_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_advanced_new",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionIdentitySetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            screenName = "identity_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_setup",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionIdentityPremiumSetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            screenName = "identity_advanced_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_advanced_upgrade",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionIdentityAdvancedSetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            screenName = "identity_advanced_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "identity_advanced_new",
            screenOrCard = "card"
        ).publish()
    }

    fun postLearnIdentityMonitoring() {
        CardAnalytics(
            screenName = "learn_identity_protection",
            feature = "learn",
            category = "dashboard",
            screenDetails = "learn_identity_protection",
            screenOrCard = "card"
        ).publish()
    }

}
