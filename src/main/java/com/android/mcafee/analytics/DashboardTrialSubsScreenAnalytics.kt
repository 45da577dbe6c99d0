/*
 * Builds a screen-view record for a dashboard trial or subscription screen and publishes it
 * through ScreenEvent. Only screenName must be passed; the other properties have defaults.
 * hit_label_6 is included only when there are details to report.
 */
package com.android.mcafee.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import java.util.HashMap

class DashboardTrialSubsScreenAnalytics(var feature: String = "subscription",
                                        var category: String = "protection",
                                        var trigger: String = "manual",
                                        var engagementInteractive: Int = 1,
                                        var screenName: String,
                                        var result: String = "success",
                                        var screenType: String = "Dashboard",
                                        var screenDetails: String = "") {
    @SuppressWarnings("MagicNumber")
    fun publish() {
        // The map is created fresh on every publish call.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["hit_feature"] = feature
        paramsMap["hit_category_0"] = category
        paramsMap["hit_trigger"] = trigger
        // Unlike the constant 1 in the card action record, this value can be set by the caller and
        // defaults to 1.
        paramsMap["hit_engagement_interactive"] = engagementInteractive
        paramsMap["hit_screen"] = screenName
        paramsMap["hit_label_0"] = result
        paramsMap["hit_label_3"] = screenType
        // This is read at publish time from the shared AnalyticsUtil value.
        paramsMap["hit_label_4"] = AnalyticsUtil.screenLoadTime
        // The key is left out entirely for blank details. Both the default "" and a value such as
        // "  " skip it.
        if (screenDetails.isNotBlank())
            paramsMap["hit_label_6"] = screenDetails
        ScreenEvent(paramsMap).publish()
    }
}
