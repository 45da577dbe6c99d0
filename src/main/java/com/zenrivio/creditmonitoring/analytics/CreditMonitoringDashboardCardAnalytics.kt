/*
 * Holds the dashboard analytics calls for the credit monitoring and non-credit loan cards in one
 * stateless object. Each function fills one analytics model with fixed screen, feature and
 * category strings. It adds the caller's card tag, a cohort value or the card's priority, then
 * publishes at once.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.dashboard.model.CardContext
import com.zenrivio.android.analytics.common.CardAnalytics

object CreditMonitoringDashboardCardAnalytics {

    /**
     * Reports a tap on the credit monitoring card. Screen and screen details are both
     * card_credit_monitoring, the same values the load hit in postCardCreditMonitoringAnalytics
     * sends, and the caller's card tag is passed through.
     */
    fun postActionCardCreditMonitoringAnalytics(cardTag: String) {
        CMCardActionAnalytics("card_credit_monitoring",
            "credit_monitoring",
            "dashboard",
            screenDetails = "card_credit_monitoring",
            screenOrCard = "card",
            cardTag = cardTag,
            ).publish()
    }
    /**
     * Same pattern as the tap above, but with card_setup_cm as both the screen and the screen
     * details.
     */
    fun postActionCardSetupCMCardAnalytics(cardTag: String) {
        // card clicked from credit monitoring dashboard card
        CMCardActionAnalytics("card_setup_cm",
            "credit_monitoring",
            "dashboard",
            screenDetails = "card_setup_cm",
            screenOrCard = "card",
            cardTag = cardTag,
        ).publish()
    }

    fun postCardCreditMonitoringAnalytics(cardTag: String) {
        // Card Screen Load Analytics: credit monitoring
        CardAnalytics(
            screenName = "card_credit_monitoring",
            feature = "credit_monitoring",
            category = "dashboard",
            screenDetails = "card_credit_monitoring",
            screenOrCard = "card",
            cardTag = cardTag
        ).publish()
    }

    fun postCardSetupCMCardAnalytics(cardTag: String) {
        // Card Screen Load Analytics: setup cm card
        CardAnalytics(
            screenName = "card_setup_cm",
            feature = "credit_monitoring",
            category = "dashboard",
            screenDetails = "card_setup_cm",
            screenOrCard = "card",
            cardTag = cardTag
        ).publish()
    }

    /**
     * Sends the tap through CreditMonitoringMoEActionAnalytics, which carries only the event id
     * and the given cohort value.
     */
    fun postCreditMonitoringTapActionAnalyticsToMoE(advancePlusPlanCohortValue: String) {
        CreditMonitoringMoEActionAnalytics("pps_dashboard_credit_monitoring_tap", advancePlusPlanCohortValue).publish()

    }

    /**
     * Post Non Credit Loan Dashboard Card Analytics
     * @param cardContext The card context whose priority is reported
     */
    fun postNonCreditLoanDashboardCardActionAnalytics(cardContext: CardContext) {
        // label2 carries the card's priority as text, so priority 3 becomes "3". Every other field
        // is fixed to the dashboard_nclm screen and needs_action card details.
        NonCreditLoanDashboardCardActionAnalytics(
            "pps_card_action",
            hitTrigger = "dashboard",
            hitScreenName = "dashboard_nclm",
            result = "success",
            label2 = cardContext.priority.toString(),
            label3 = "dashboard",
            resultDetails = "non_credit_alert_show_more",
            cardDetails = "needs_action"
        ).publish()
    }

    fun postNonCreditLoanQuickActionCardAnalytics(cardContext: CardContext) {
        // cardSeqId takes the same priority string, so this hit and the card action hit report the
        // same value for one card.
        NonCreditLoanCardAnalytics(
            screenName = "dashboard_nclm",
            screenType = "dashboard",
            trigger = "dashboard",
            screenOrCard = "card",
            feature = "non_credit_alert",
            cardSeqId = cardContext.priority.toString(),
            screenDetails = "needs_action"
        ).publish()
    }

    /**
     * Takes no card data and every field is fixed, so each call sends the same dashboard_nclm load
     * hit.
     */
    fun postNonCreditLoanScreenLoadAnalytics() {
        NonCreditLoanMonitoringScreenAnalytics(
            screenName = "dashboard_nclm",
            category = "dashboard",
            screenDetails = "nclm_alert",
            screenOrCard = "card"
        ).publish()
    }
}
