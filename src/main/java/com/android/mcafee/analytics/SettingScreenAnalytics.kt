/*
 * Publishes a settings screen view as a ScreenEvent, built from the constructor properties plus
 * the current screen load time.
 */
package com.android.mcafee.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

import java.util.HashMap

class SettingScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "setting",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "list",
    var screenDetails: String = "",
) {
    fun publish() {
        val postData = HashMap<String, Any>()
        postData["hit_feature"] = feature
        postData["hit_category_0"] = category
        postData["hit_trigger"] = trigger
        postData["hit_engagement_interactive"] = engagementInteractive
        postData["hit_screen"] = screenName
        postData["hit_label_0"] = result
        postData["hit_label_3"] = screenType
        // Load time comes from AnalyticsUtil at the moment publish runs.
        postData["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // With the empty default for screenDetails, hit_label_6 is left out unless a caller
        // supplies non-blank details.
        if (screenDetails.isNotBlank()) {
            postData["hit_label_6"] = screenDetails
        }
        ScreenEvent(postData).publish()
    }
}
