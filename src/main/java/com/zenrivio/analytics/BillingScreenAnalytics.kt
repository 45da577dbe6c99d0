/*
 * Gathers screen-view fields into an analytics map and publishes it as a ScreenEvent through
 * Command. Most fields have defaults, so callers only need to supply the trigger, screen name and
 * screen category.
 */
package com.zenrivio.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class BillingScreenAnalytics(
    var feature: String = "subscription",
    var category: String = "purchase",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "details",
    var screenDetails: String = "",
    var screenFlow: String = "monetization",
    var screenCategory:String
) {
    fun publish() {
        val events: MutableMap<String, Any> = HashMap()
        events["hit_feature"] = feature
        events["hit_category_0"] = category
        events["hit_trigger"] = trigger
        events["hit_engagement_interactive"] = engagementInteractive
        events["hit_screen"] = screenName
        events["hit_label_0"] = result
        events["hit_label_3"] = screenType
        // Label 4 is not a stored property. It is the load time read from AnalyticsUtil when
        // publish runs.
        events["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        events["hit_label_5"] = screenCategory
        // Details and flow are skipped when blank. Both properties are non-null Strings, so
        // isNullOrBlank behaves as isBlank here.
        if(!screenDetails.isNullOrBlank()) {
            events["hit_label_6"] = screenDetails
        }
        if(!screenFlow.isNullOrBlank()) {
            events["hit_label_8"] = screenFlow
        }

        Command.publish(ScreenEvent(events))
    }
}
