/*
 * Collects screen-view analytics fields from its properties into one map and sends them as a
 * ScreenEvent. Every property except screenName has a default, so callers pass only the values
 * that differ and then call publish.
 */
package com.zenrivio.notification.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import java.util.HashMap

class NotificationsScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "setting",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "list",
    var screenDetails: String = "",
    var screenFlow : String = "bandwidth_cap",
) {

    fun publish() {
        val params: HashMap<String, Any> = HashMap()
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_engagement_interactive"] = engagementInteractive
        params["hit_screen"] = screenName
        params["hit_label_0"] = result
        params["hit_label_3"] = screenType
        // The load time is read when publish runs, not when the object is constructed.
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // The default screenDetails of "" leaves hit_label_6 out of the map entirely, and so does
        // a value that is only whitespace.
        if(screenDetails.isNotBlank()){
            params["hit_label_6"] = screenDetails
        }
        params["hit_label_8"] = screenFlow
        ScreenEvent(params).publish()
    }
}
