/*
 * Builds a screen-view analytics event from the constructor properties and hands it to
 * Command.publish. Callers must supply screenName and screenDetails, may override the other
 * defaults, and then call publish. Each call reads the property values as they are at that moment,
 * because the properties are mutable vars, along with the screen load time.
 */
package com.zenrivio.vsm.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class AVScreenAnalytics(
    var screenName: String,
    var feature: String = "antivirus",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "card",
    var screenDetails: String,
    var screenCard: String = "Screen",
    var interactive: Boolean = true,
    var hitStatus: String = "success",
    var screenFlow: String = "scan"
) {
    fun publish() {

        val attrs = HashMap<String, Any>()

        attrs["hit_feature"] = feature
        attrs["hit_category_0"] = category
        attrs["hit_trigger"] = trigger
        attrs["hit_screen"] = screenName
        attrs["hit_label_3"] = screenType
        attrs["hit_label_5"] = screenCard
        attrs["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // Blank or whitespace-only details leave hit_label_6 out of the map altogether rather than
        // sending an empty value.
        if (!screenDetails.isBlank()) attrs["hit_label_6"] =
            screenDetails
        attrs["hit_engagement_interactive"] = interactive
        attrs["hit_label_8"] = screenFlow

        attrs["hit_label_0"] = hitStatus
        val screenEvent = ScreenEvent(attrs)
        Command.publish(screenEvent)

    }
}
