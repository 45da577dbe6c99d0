/*
 * Publishes dashboard analytics for the protection score card in two variants, active and new.
 * Each method builds one event from fixed values and publishes it right away. The action methods
 * use CardActionAnalytics and the others use CardAnalytics, with the same field values for each
 * variant.
 */
package com.android.mcafee.pscoreui.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

object PSDashboardCardAnalytics {
    /**
     * screenName and screenDetails carry the same value. Only the event class tells an action on
     * the active card apart from the display event sent by postProtectionScoreActiveCardAnalytics.
     */
    fun postActionProtectionScoreActiveCardAnalytics() {
        CardActionAnalytics(
            screenName = "protection_score_active",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "protection_score_active",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionProtectionScoreNewCardAnalytics() {
        CardActionAnalytics(
            screenName = "protection_score_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "protection_score_new",
            screenOrCard = "card"
        ).publish()
    }

    fun postProtectionScoreActiveCardAnalytics() {
        CardAnalytics(
            screenName = "protection_score_active",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "protection_score_active",
            screenOrCard = "card"
        ).publish()
    }

    fun postProtectionScoreNewCardAnalytics() {
        CardAnalytics(
            screenName = "protection_score_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "protection_score_new",
            screenOrCard = "card"
        ).publish()
    }
}
