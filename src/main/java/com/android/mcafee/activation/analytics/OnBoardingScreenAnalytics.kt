/*
 * Reports a screen view. publish gathers the properties, plus a screen load time read from
 * AnalyticsUtil at that moment, into a map for ScreenEvent. Two labels are optional and are sent
 * only when set.
 */
package com.android.mcafee.activation.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class OnBoardingScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "education",
    var screenDetails: String = "",
    var screenFlow: String = "",
)  {

    fun publish() {
        val map = HashMap<String, Any>()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_label_0"] = result
        map["hit_label_3"] = screenType
        map["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // An empty or whitespace-only value drops the key instead of sending it, so with the
        // default "" neither hit_label_6 nor hit_label_8 appears.
        if (screenDetails.isNotBlank()) {
            map["hit_label_6"] = screenDetails
        }
        if (screenFlow.isNotBlank()) {
            map["hit_label_8"] = screenFlow
        }
        val screenEvent = ScreenEvent(map)
        screenEvent.publish()
    }
}
