/*
 * Groups fixed upsell card events: each of the eight functions builds one CardAnalytics or
 * CardActionAnalytics with hard-coded names and publishes it at once, keeping no state. Every post
 * function has a postAction twin that passes identical arguments to CardActionAnalytics instead of
 * CardAnalytics. In every call, screenName and screenDetails carry the same value.
 */
package com.android.mcafee.activation.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics

object SubscriptionDashboardCardAnalytics {
    fun postActionUpSellNewAnalytics() {
        // The unnamed third argument is positional, which Kotlin accepts only while screenName and
        // feature are the constructor's first two parameters; changing that parameter order breaks
        // this call.
        val cardAnalytics = CardActionAnalytics(
            screenName = "upsell_new",
            feature = "subscription",
            "onboarding",
            screenDetails = "upsell_new",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    fun postActionUpSellNewFloatingAnalytics() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "upsell_new_floating",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_new_floating",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    /**
     * Like its action twin, the upsell_new card passes "onboarding" as the third argument, while
     * the other six functions pass "subscription".
     */
    fun postUpSellNewAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "upsell_new",
            feature = "subscription",
            "onboarding",
            screenDetails = "upsell_new",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    fun postUpSellNewFloatingAnalytics() {
        val cardAnalytics = CardAnalytics(
            screenName = "upsell_new_floating",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_new_floating",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    /**
     * Leave-behind cards follow the same pattern under the upsell_leave_behind names.
     */
    fun postUpSellLeaveBehind() {
        val cardAnalytics = CardAnalytics(
            screenName = "upsell_leave_behind",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_leave_behind",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    /**
     * The floating leave-behind variant differs only in the _floating suffix on both names.
     */
    fun postUpSellLeaveBehindFloating() {
        val cardAnalytics = CardAnalytics(
            screenName = "upsell_leave_behind_floating",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_leave_behind_floating",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    fun postActionUpSellLeaveBehind() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "upsell_leave_behind",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_leave_behind",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }

    fun postActionUpSellLeaveBehindFloating() {
        val cardAnalytics = CardActionAnalytics(
            screenName = "upsell_leave_behind_floating",
            feature = "subscription",
            "subscription",
            screenDetails = "upsell_leave_behind_floating",
            screenOrCard = "card",
        )
        cardAnalytics.publish()
    }
}
