/*
 * Sends one analytics hit for a child-app view and picks the event type from screenOrCard. Publish
 * fills a fresh map from the current property values and skips the optional labels that are blank.
 * It then wraps the map as either a screen event or a card event.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class ChildAppScreenAnalytics(
    var screenName: String,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "dashboard",
    var screenDetails: String = "",
    var screenFlow: String = "parental_controls",
    var screenOrCard: String = "screen",
) {
    fun publish() {
        val params = HashMap<String, Any>()
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_screen"] = screenName
        params["hit_label_3"] = screenType
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        if (screenDetails.isNotBlank())
            params["hit_label_6"] = screenDetails
        if (screenFlow.isNotBlank())
            params["hit_label_8"] = screenFlow
        if (screenOrCard.isNotBlank())
            params["hit_label_5"] = screenOrCard

        // Only an exact match counts, so "card", "" and "Screen" all fall through to CardEvent;
        // with "" the hit_label_5 entry is also missing.
        if (screenOrCard == "screen") {
            Command.publish(ScreenEvent(params))
        } else {
            Command.publish(CardEvent(params))
        }
    }
}
