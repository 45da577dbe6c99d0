/*
 * Publishes one onboarding screen event built from the current property values, and callers must
 * supply screenName and screenType. Unlike the other analytics classes here, it uses the
 * ScreenEvent from the common event package and always writes hit_label_6, even when screenDetails
 * is empty.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.common.event.ScreenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil

class ChildOnboardingScreenAnalytics(
    var screenName: String,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String,
    var screenFlow: String = "onboarding",
    var screenDetails: String = "",
    var screenCategory: String = "screen",
    var result: String = "success",
    var engagementInteractive: Int = 1,
) {
    fun publish() {
        val params = HashMap<String, Any>()
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_screen"] = screenName
        params["hit_label_0"] = result
        // Sent as an Int, which is 1 unless the caller passes another value.
        params["hit_engagement_interactive"] = engagementInteractive
        params["hit_label_3"] = screenType
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        params["hit_label_5"] = screenCategory
        // "hit_label_6" carries the screenDetails property.
        params["hit_label_6"] = screenDetails
        params["hit_label_8"] = screenFlow

        Command.publish(ScreenEvent(params))
    }
}
