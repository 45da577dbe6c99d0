/*
 * Sends the dashboard card analytics for transaction monitoring: each call turns the card's
 * CardContext and status strings into one event object and publishes it at once. A status of
 * "set_up" marks the card as locked through getFTMCardStatus; any other value, including the empty
 * default, counts as unlocked. The card's priority from CardContext is sent as a string in the
 * card sequence label. No state is kept between calls, so they can be made in any order.
 */
package com.zenrivio.financialtrasactionmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.dashboard.model.CardContext

@StabilityInferred(parameters = 0)
object FTMDashboardCardAnalytics {
    /**
     * Publishes the fixed tap event id together with the caller's cohort value.
     */
    fun postFtmTapActionAnalyticsToMoE(advancePlusPlanCohortValue:String) {
        val actionAnalyticsMoE = TransactionMonitoringMoEActionAnalytics(
            "pps_dashboard_transaction_monitoring_tap",
            advancePlusPlanCohortValue
        )
        actionAnalyticsMoE.publish()
    }
    fun postCardPromptedAnalytics(
        cardContext: CardContext,
        ftmStatus: String,
        ftmAccountsConnected:String
    ) {
        // While the status is "set_up", no account count is reported, so the details field is an
        // empty string.
        val ftmConnectedAccounts = if(ftmStatus=="set_up") ""
        else ftmAccountsConnected

        val prioritizeCard = cardContext.priority
        val analyticsPrompt = FTMCardAnalytics(screenName = "dashboard_ftm",
            feature = "financial_transaction_monitoring",
            trigger = "dashboard",
            category = "onboarding",
            screenType = "dashboard",
            screenDetails = ftmConnectedAccounts,
            screenOrCard = "card", cardSeqId = prioritizeCard.toString(),
            cardStatus = ftmStatus)
        analyticsPrompt.publish()
    }

    /**
     * Reports a quick-action tap. The hit's ftm status label comes from type, not from ftmStatus,
     * which only decides whether the card is locked or unlocked. For example, type "suspicious"
     * with ftmStatus "set_up" yields suspicious_transactions and cardStatus "locked".
     */
    fun postQuickActionCardActionAnalytics(
        cardContext: CardContext,
        ftmStatus: String = "",
        type: String = ""
    ) {
        // Any type other than "suspicious", including the empty default, falls through to the
        // disconnected-accounts branch.
        if (type == "suspicious") {
            val prioritizeCard = cardContext.priority
            val ftmCardStatus = getFTMCardStatus(ftmStatus)
            val analyticsPrompt = FTMDashboardCardActionAnalytics(eventId = "pps_card_action",
                feature = "financial_transaction_monitoring",
                category1 = "id_protection",
                hitTrigger = "quick_action",
                category = "onboarding",
                hitScreenName = "ftm_alert",
                result = "success",
                label2 = prioritizeCard.toString(), label3 = "dashboard",
                ftmStatus = "suspicious_transactions", cardStatus = ftmCardStatus, tag = "needs_action",
            )
            analyticsPrompt.publish()
        } else {
            val prioritizeCard = cardContext.priority
            val ftmCardStatus = getFTMCardStatus(ftmStatus)
            val analyticsPrompt = FTMDashboardCardActionAnalytics(eventId = "pps_card_action",
                feature = "financial_transaction_monitoring",
                category1 = "id_protection",
                hitTrigger = "quick_action",
                category = "onboarding",
                hitScreenName = "ftm_alert",
                result = "success",
                label2 = prioritizeCard.toString(), label3 = "dashboard",
                ftmStatus = "multiple_disconnected_accounts",
                cardStatus = ftmCardStatus, tag = "needs_action",
            )
            analyticsPrompt.publish()
        }
    }

    fun postQuickActionCardPromptedAnalytics(
        type: String,
        cardContext: CardContext, count: Int, status: String
    ) {
        // The status is mapped once before branching because both branches use it. type picks the
        // screen details the same way as in the quick-action method.
        val ftmCardStatus = getFTMCardStatus(status)
        if (type == "suspicious") {
            val prioritizeCard = cardContext.priority
            val analyticsPrompt = FTMCardAnalytics(screenName = "ftm_alert",
                feature = "financial_transaction_monitoring",
                trigger = "quick_action",
                category = "onboarding",
                screenType = "dashboard",
                screenDetails = "suspicious_transactions",
                screenOrCard = "card",
                cardSeqId = prioritizeCard.toString(),
                cardStatus = ftmCardStatus,
                tag = "needs_action")
            analyticsPrompt.publish()
        } else {
            val prioritizeCard = cardContext.priority
            val analyticsPrompt = FTMCardAnalytics(screenName = "ftm_alert",
                feature = "financial_transaction_monitoring",
                trigger = "quick_action",
                category = "onboarding",
                screenType = "dashboard",
                screenDetails = "multiple_disconnected_accounts",
                screenOrCard = "card",
                cardSeqId = prioritizeCard.toString(),
                cardStatus = ftmCardStatus,
                tag = "needs_action")
            analyticsPrompt.publish()
        }
    }

    /**
     * This is an exact, case-sensitive match: only "set_up" yields "locked", while "Set_up" or ""
     * yield "unlocked".
     */
    fun getFTMCardStatus(ftmStatus: String) = if (ftmStatus == "set_up") "locked"
    else "unlocked"


    fun postCardActionAnalytics(
        cardContext: CardContext,
        ftmStatus: String = "",
        ftmAccountsConnected: String
    ) {
        // Unlike the prompted event, the set_up case here substitutes the literal string "null"
        // rather than an empty string.
        val ftmConnectedAccounts = if (ftmStatus == "set_up") "null"
        else ftmAccountsConnected
        val ftmCardStatus = getFTMCardStatus(ftmStatus)

        // Here the caller's ftmStatus is passed through as the status label, and the tag keeps its
        // default.
        val prioritizeCard = cardContext.priority
        val analyticsPrompt = FTMDashboardCardActionAnalytics(eventId = "pps_card_action",
            feature = "financial_transaction_monitoring",
            category1 = "id_protection",
            hitTrigger = "dashboard",
            category = "onboarding",
            hitScreenName = "dashboard_ftm",
            result = "success",
            label2 = prioritizeCard.toString(), label3 = "dashboard",
            ftmStatus = ftmStatus, accountConnected = ftmConnectedAccounts, cardStatus = ftmCardStatus
        )
        analyticsPrompt.publish()
    }

    /**
     * Publishes a load event with a fixed category, a fixed screen name and the screen type
     * "enrollment"; it takes no card data.
     */
    fun postCardLoadAnalytics() {
        val analyticsPrompt = TransactionMonitoringScreenAnalytics(
            category = "onboarding",
            screenName = "dashboard_ftm",
            screenType = "enrollment"
        )
        analyticsPrompt.publish()
    }
}
