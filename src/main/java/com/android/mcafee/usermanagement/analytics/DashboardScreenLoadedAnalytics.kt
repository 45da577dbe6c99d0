/*
 * Reports that the dashboard has loaded by publishing one screen event whose fields all have
 * defaults. A bare DashboardScreenLoadedAnalytics().publish() therefore sends a fixed payload
 * apart from the load time.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class DashboardScreenLoadedAnalytics(
    var feature: String = "life_cycle",
    var category: String = "protection",
    var trigger: String = "dashboard",
    var screenName: String = "dashboard_loaded",
    var result: String = "success",
    var screenType: String = "screen",
    var screenCategory: String = "screen",
    var screenDetails: String = "events_for_dashboard_loaded",
    var screenFlow: String = "dashboard",
) {
    fun publish() {
        val params = HashMap<String, Any>()
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_screen"] = screenName
        params["hit_label_0"] = result
        params["hit_label_3"] = screenType
        // This value is fixed at 1 here rather than held in a constructor property, so callers
        // cannot change it.
        params["hit_engagement_interactive"] = 1
        // Apart from the class's own properties, this is the only value read at publish time.
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        params["hit_label_5"] = screenCategory
        params["hit_label_6"] = screenDetails
        params["hit_label_8"] = screenFlow

        Command.publish(ScreenEvent(params))
    }
}
