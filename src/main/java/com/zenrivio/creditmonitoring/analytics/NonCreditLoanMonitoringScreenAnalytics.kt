/*
 * Builds one analytics hit for the non-credit loan monitoring flow from its constructor properties
 * and posts it on the Command event bus. Only screenName is required. Every other property has a
 * default and stays mutable, so callers set only what differs and may change fields before calling
 * publish. Each publish call reads the current property values afresh, so it can be repeated.
 */
package com.zenrivio.creditmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent
import java.util.HashMap

@StabilityInferred(parameters = 0)
class NonCreditLoanMonitoringScreenAnalytics(
    var feature: String = "non_credit_loan_monitoring",
    var category: String = "engagement",
    var category1: String = "id_protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "enrollment",
    var screenDetails: String = "na",
    var screenFlow: String = "non_credit_loan_monitoring",
    var cardName:String ="na",
    var screenOrCard: String = "screen"
) {
    /**
     * Publishes a card event when screenOrCard is "card", otherwise a screen event.
     */
    fun publish() {

        // All thirteen keys are written unconditionally, so defaults such as "na" are sent rather
        // than left out.
        val eventMap = HashMap<String, Any>()
        eventMap["hit_feature"] = feature
        eventMap["hit_category_0"] = category
        eventMap["hit_category_1"] = category1
        eventMap["hit_trigger"] = trigger
        eventMap["hit_engagement_interactive"] = engagementInteractive
        eventMap["hit_screen"] = screenName
        eventMap["hit_label_0"] = result
        eventMap["hit_label_3"] = screenType
        // The load time is taken from AnalyticsUtil when publish runs, not when the object is
        // built.
        eventMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        eventMap["hit_label_5"] = screenOrCard
        eventMap["hit_label_6"] = screenDetails
        eventMap["hit_label_8"] = screenFlow
        eventMap["hit_label_12"] = cardName

        // The match is exact and case-sensitive, so any other value, including "Card" or a blank
        // string, yields a ScreenEvent.
        if (screenOrCard == "card")
            Command.publish(CardEvent(eventMap))
        else Command.publish(ScreenEvent(eventMap))

    }

}
