/*
 * Builds one analytics screen-event payload from its properties and publishes it through the
 * command bus. Every property is a var, and publish reads the values only when it is called, so
 * changes made after construction show up in the next publish. Only trigger and screenName lack
 * defaults.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class AppStoreRatingScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "engagement",
    var trigger: String,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "form",
    var screenCategory: String = "screen",
    var screenDetails: String = "",
    var screenFlow: String = "rating",
) {
    fun publish() {
        val params = HashMap<String, Any>()
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_screen"] = screenName
        params["hit_label_0"] = result
        params["hit_label_3"] = screenType
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        params["hit_label_5"] = screenCategory
        // A blank value, such as "" or "  ", leaves hit_label_6 out of the map entirely.
        if (screenDetails.isNotBlank())
            params["hit_label_6"] = screenDetails
        params["hit_label_8"] = screenFlow

        Command.publish(ScreenEvent(params))
    }
}
