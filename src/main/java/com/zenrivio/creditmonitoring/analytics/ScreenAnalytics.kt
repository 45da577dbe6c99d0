/*
 * Builds a credit monitoring screen-view hit from its properties and always posts it as a
 * ScreenEvent on the Command bus. Only screenName must be given. The other properties have
 * defaults and stay mutable until publish reads them. Unlike the loan monitoring class, this one
 * never sets hit_label_5.
 */
package com.zenrivio.creditmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import java.util.HashMap

@StabilityInferred(parameters = 0)
class ScreenAnalytics(
    var feature: String = "id_protection",
    var category:String = "protection",
    var category1: String = "credit_monitoring",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "details",
    var screenDetails: String = "",
    var screenFlow: String="credit_monitoring",
    var creditBureauTabType: String ="",
    var cardName: String=""
    ) {
    /**
     * Optional labels are only sent when they are not blank.
     */
    fun publish() {

        // Nine keys are always present, and label 4 is filled from AnalyticsUtil at publish time.
        val eventMap = HashMap<String, Any>()
        eventMap["hit_feature"] = feature
        eventMap["hit_category_0"] = category
        eventMap["hit_category_1"] = category1
        eventMap["hit_trigger"] = trigger
        eventMap["hit_engagement_interactive"] = engagementInteractive
        eventMap["hit_screen"] = screenName
        eventMap["hit_label_0"] = result
        eventMap["hit_label_3"] = screenType
        eventMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // isNotBlank also rejects whitespace-only text, so screenDetails = "  " leaves out
        // hit_label_6. With all defaults, only hit_label_8 ("credit_monitoring") of the four
        // optional keys is sent.
        if (screenDetails.isNotBlank()) {
            eventMap["hit_label_6"] = screenDetails
        }
        if (screenFlow.isNotBlank()) {
            eventMap["hit_label_8"] = screenFlow
        }
        // hit_label_11 and hit_label_12 are absent under the defaults, since both properties
        // default to an empty string.
        if (creditBureauTabType.isNotBlank()) {
            eventMap["hit_label_11"] = creditBureauTabType
        }
        if (cardName.isNotBlank()) {
            eventMap["hit_label_12"] = cardName
        }

        Command.publish(ScreenEvent(eventMap))

    }

}
