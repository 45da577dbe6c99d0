/*
 * Publishes a screen-view event for the personal data cleanup feature through ScreenEvent, with
 * hit_type fixed to "screen". Callers must supply screenName and screenType, and every other field
 * has a default.
 */
package com.zenrivio.pdc.ui.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class PersonalDataCleanupScreenAnalytics constructor(
    var feature: String = "personal_data_cleanup",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName : String,
    var result: String = "success",
    var resultDetails: String = "",
    var screenType : String,
    var screenDetails: String = "",
    var screenFlow : String = "personal_data_cleanup",
    var screenOrCard : String = "screen",
) {
    fun publish() {
        val data = HashMap<String, Any>()
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_type"] = "screen"
        data["hit_trigger"] = trigger
        data["hit_engagement_interactive"] = engagementInteractive
        data["hit_screen"] = screenName
        data["hit_label_0"] = result
        // resultDetails is sent even when empty, unlike the optional labels below.
        data["hit_label_1"] = resultDetails
        data["hit_label_3"] = screenType
        // The current value of AnalyticsUtil.screenLoadTime is read each time publish runs.
        data["hit_label_4"] = AnalyticsUtil.screenLoadTime
        data["hit_label_5"] = screenOrCard
        // screenDetails and screenFlow are added only when non-blank, and labels 2 and 7 are never
        // set here.
        if (screenDetails.isNotBlank()) {
            data["hit_label_6"] = screenDetails
        }
        if (screenFlow.isNotBlank()) {
            data["hit_label_8"] = screenFlow
        }
        ScreenEvent(data).publish()
    }
}
