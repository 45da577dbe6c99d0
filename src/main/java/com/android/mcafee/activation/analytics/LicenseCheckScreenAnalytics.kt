/*
 * Gathers license check screen fields into a map and publishes it as a CardEvent or a ScreenEvent,
 * chosen by isScreenCategoryCard. screenName, screenDetails and isScreenCategoryCard must be
 * given, and the rest default.
 */
package com.android.mcafee.activation.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * This class maintains the analytics data for license check screen view.
 */
class LicenseCheckScreenAnalytics(
        var feature: String = "license_check",
        var category: String = "purchase",
        var trigger: String = "manual",
        var engagementInteractive: Int = 1,
        var screenName: String,
        var result: String = "success",
        var screenType: String = "details",
        var screenDetails: String,
        var screenFlow: String = "monetization",
        var isScreenCategoryCard: Boolean

) {
    /**
     * Insert the params in the [CardEvent] or [ScreenEvent] and publish to notify the subscribers.
     */
    fun publish() {
        val hashMap = java.util.HashMap<String, Any>()
        hashMap["hit_feature"] = feature
        hashMap["hit_category_0"] = category
        hashMap["hit_trigger"] = trigger
        hashMap["hit_engagement_interactive"] = engagementInteractive
        hashMap["hit_screen"] = screenName
        hashMap["hit_label_0"] = result
        // Only labels 0, 3, 4, 6 and 8 are set here. Labels 1, 2, 5 and 7 are absent from this
        // map.
        hashMap["hit_label_3"] = screenType
        // Load time is read from AnalyticsUtil on each publish rather than held in a field.
        hashMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        hashMap["hit_label_6"] = screenDetails
        hashMap["hit_label_8"] = screenFlow

        // Both branches send the same map. For example, true publishes it as a CardEvent and false
        // as a ScreenEvent.
        if (isScreenCategoryCard)
            CardEvent(hashMap).publish()
         else
            ScreenEvent(hashMap).publish()
    }
}
