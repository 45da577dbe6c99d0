/*
 * Builds and publishes dashboard card analytics events for the safe-browsing cards. Every method
 * creates one event object with fixed strings and calls publish on it once. The methods come in
 * pairs: one builds a CardAnalytics and its twin builds a CardActionAnalytics with the same field
 * values. Nothing is shared between calls, so the methods can be called in any order and any
 * number of times.
 */
package com.zenrivio.safebrowsing.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

/**
 * Stateless singleton. In every event, screenName and screenDetails carry the same value, category
 * is "dashboard" and screenOrCard is "card". Only the last pair uses feature "get_started"; all
 * the others use "protection_score_menu".
 */
object SBDashboardCardAnalytics {

    /**
     * The "safe_browsing_new" pair starts here. Its companion below sends the same fields as a
     * CardActionAnalytics instead.
     */
    fun postSBNewCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "safe_browsing_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_new",
            screenOrCard = "card"
        )
        // The event is built locally and published at once, so no reference to it outlives the
        // call.
        cardAnalytics.publish()
    }

    fun postActionSBNewCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "safe_browsing_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_new",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * The "safe_browsing_on" pair. It differs from the "new" pair only in the screen values.
     */
    fun postSBOnCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "safe_browsing_on",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_on",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSBOnCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "safe_browsing_on",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_on",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * For "safe_browsing_off", the action method comes before the plain card method, unlike the
     * other pairs. Callers must pick the right name because the two signatures are identical.
     */
    fun postActionSBOffCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "safe_browsing_off",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_off",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    fun postSBOffCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "safe_browsing_off",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_off",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * The setup pair uses lowercase "Sb" in its method names, while the other pairs use "SB".
     */
    fun postSbSetUpCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "safe_browsing_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_setup",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSbSetUpCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "safe_browsing_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_setup",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    fun postSBUpgradeCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "safe_browsing_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_upgrade",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSBUpgradeCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "safe_browsing_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "safe_browsing_upgrade",
            screenOrCard = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * This pair uses the "card_safebrowsing" screen with feature "get_started", so its events
     * group apart from the protection_score_menu ones.
     */
    fun postSafeBrowsingCardAnalytics() {
        val cardConfig = CardAnalytics(
            screenName = "card_safebrowsing", feature = "get_started",
            category = "dashboard", screenDetails = "card_safebrowsing",
            screenOrCard = "card"
        )
        cardConfig.publish()
    }

    fun postActionSafeBrowsingCardAnalytics() {
        val cardConfig = CardActionAnalytics(
            screenName = "card_safebrowsing", feature = "get_started",
            category = "dashboard", screenDetails = "card_safebrowsing", screenOrCard = "card"
        )
        cardConfig.publish()
    }
}
