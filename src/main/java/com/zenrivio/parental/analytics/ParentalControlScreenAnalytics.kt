/*
 * Publishes a screen-view analytics hit for parental-control screens. publish copies the fields
 * into attribute keys, adds a screen load time, and sends everything as a ScreenEvent through
 * Command. Defaults describe a manual, successful screen in the parental_controls flow, so callers
 * must supply screenName and screenType.
 */
package com.zenrivio.parental.analytics

import com.android.mcafee.common.event.ScreenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil

class ParentalControlScreenAnalytics (
    var screenName: String,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String,
    var screenFlow: String = "parental_controls",
    var screenCategory: String = "screen",
    var result: String = "success",
    var engagementInteractive: Int = 1
    ) {
        fun publish(){
            val attributes = HashMap<String, Any>()

            attributes["hit_feature"] = feature
            attributes["hit_category_0"] = category
            attributes["hit_trigger"] = trigger
            attributes["hit_screen"] = screenName
            attributes["hit_label_0"] = result
            attributes["hit_engagement_interactive"] = engagementInteractive
            attributes["hit_label_3"] = screenType
            // The load time is read from AnalyticsUtil each time publish runs, not when the object
            // is built.
            attributes["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            attributes["hit_label_5"] = screenCategory
            // screenName is sent twice: under hit_screen and again as hit_label_6.
            attributes["hit_label_6"] = screenName
            attributes["hit_label_8"] = screenFlow

            Command.publish(ScreenEvent(attributes))

        }
}
