package com.zenrivio.safebrowsing.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

/**
 * Each pair of functions posts the same payload for one card state; the CardAnalytics variant
 * records the card being shown, the CardActionAnalytics variant records a tap on it.
 */
object SBDashboardCardAnalytics {

    /**
     * Card id and card state carry the same value, so a renamed state must change both fields to
     * keep shown and tapped events joinable.
     */
    fun postSBNewCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            cardId = "safe_browsing_new",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_new",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * Must keep the exact same field values as postSBNewCardAnalytics, or shown and tapped counts
     * for this card no longer match up.
     */
    fun postActionSBNewCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            cardId = "safe_browsing_new",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_new",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postSBOnCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            cardId = "safe_browsing_on",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_on",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSBOnCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            cardId = "safe_browsing_on",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_on",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * The off pair lists the action function before the shown one; the order has no effect, each
     * call publishes on its own.
     */
    fun postActionSBOffCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            cardId = "safe_browsing_off",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_off",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postSBOffCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            cardId = "safe_browsing_off",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_off",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postSbSetUpCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            cardId = "safe_browsing_setup",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_setup",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSbSetUpCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            cardId = "safe_browsing_setup",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_setup",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postSBUpgradeCardAnalytics() {
        val cardAnalytics = CardAnalytics(
            cardId = "safe_browsing_upgrade",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_upgrade",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    fun postActionSBUpgradeCardAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            cardId = "safe_browsing_upgrade",
            cardSize = "protection_score_menu",
            cardSource = "dashboard",
            cardState = "safe_browsing_upgrade",
            cardType = "card"
        )
        cardAnalytics.publish()
    }

    /**
     * This card uses the "get_started" size rather than "protection_score_menu", which keeps its
     * events apart from the safe browsing menu cards.
     */
    fun postSafeBrowsingCardAnalytics() {
        val cardConfig = CardAnalytics(
            cardId = "card_safebrowsing", cardSize = "get_started",
            cardSource = "dashboard", cardState = "card_safebrowsing",
            cardType = "card"
        )
        cardConfig.publish()
    }

    fun postActionSafeBrowsingCardAnalytics() {
        val cardConfig = CardActionAnalytics(
            cardId = "card_safebrowsing", cardSize = "get_started",
            cardSource = "dashboard", cardState = "card_safebrowsing", cardType = "card"
        )
        cardConfig.publish()
    }
}
