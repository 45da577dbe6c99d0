/*
 * Posts a screen-view hit on the Command bus as a ScreenEvent rather than a SendAnalyticsEvent, so
 * the map carries no event, event id or action keys. Each publish call builds a fresh map and
 * fetches the screen load time from AnalyticsUtil when it runs.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class UserManagementScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "engagement",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "form",
    var screenDetails: String = "",
    var screenFlow: String = ""
) {
    public fun publish() {

        // Post the screen analytics event
        val extras: MutableMap<String, Any> = HashMap()
        extras["hit_feature"] = feature
        extras["hit_category_0"] = category
        extras["hit_trigger"] = trigger
        extras["hit_engagement_interactive"] = engagementInteractive
        extras["hit_screen"] = screenName
        extras["hit_label_0"] = result
        extras["hit_label_3"] = screenType
        extras["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()

        // Details and flow default to empty and are sent only when they hold non-whitespace text.
        // When they do not, hit_label_6 and hit_label_8 are absent from the hit.
        if (screenDetails.isNotBlank())
            extras["hit_label_6"] = screenDetails

        if (screenFlow.isNotBlank())
            extras["hit_label_8"] = screenFlow

        Command.publish(ScreenEvent(extras))
    }
}
