/*
 * Publishes fixed analytics for two parental-control cards. One is the need_parental_control card
 * under quick_actions and the other the parental_control_setup card under security_center. Each
 * card has a CardActionAnalytics helper and a CardAnalytics helper that differ only in that class.
 * All four helpers share the same trigger, flow, feature and category values.
 */
package com.zenrivio.parental.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

object ParentalControlDashboardCardAnalytics {

    /**
     * The function returns Unit, so returning publish()'s result compiles only because publish
     * also yields Unit.
     */
    fun parentalControlCardActionAnalytics(){

        // hitLabel2 is passed as the string "160" here but as the Int 160 to CardAnalytics,
        // matching each class's parameter type.
        return CardActionAnalytics(
            screenName = "need_parental_control",
            trigger = "dashboard",
            screenDetails = "need_parental_control",
            cardTag = "quick_actions",
            screenFlow = "parental_controls",
            screenOrCard = "card",
            feature = "security",
            category = "protection",
            hitLabel2 = "160"
        ).publish()

    }

    fun parentalControlCardAnalytics(){

        return CardAnalytics(
            screenName = "need_parental_control",
            trigger = "dashboard",
            screenDetails = "need_parental_control",
            cardTag = "quick_actions",
            screenFlow = "parental_controls",
            screenOrCard = "card",
            feature = "security",
            category = "protection",
            hitLabel2 = 160
        ).publish()
    }

    fun parentalControlMenuCardActionAnalytics(){

        // Same shape as the quick-actions helper, but for the setup screen and security_center
        // tag, with hitLabel2 "145".
        return CardActionAnalytics(
            screenName = "parental_control_setup",
            trigger = "dashboard",
            screenDetails = "parental_control_setup",
            cardTag = "security_center",
            screenFlow = "parental_controls",
            screenOrCard = "card",
            feature = "security",
            category = "protection",
            hitLabel2 = "145"
        ).publish()
    }

    fun parentalControlMenuCardAnalytics(){

        // Int counterpart of the setup-card action helper, with hitLabel2 145.
        return CardAnalytics(
            screenName = "parental_control_setup",
            trigger = "dashboard",
            screenDetails = "parental_control_setup",
            cardTag = "security_center",
            screenFlow = "parental_controls",
            screenOrCard = "card",
            feature = "security",
            category = "protection",
            hitLabel2 = 145
        ).publish()
    }
}
