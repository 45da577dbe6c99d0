/*
 * Screen-view counterpart of the permission action event: publish() turns the mutable properties
 * into a ScreenEvent on the Command bus. All eleven keys are always set, with no blank checks. An
 * empty screenDetails is therefore sent as "" rather than omitted.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NotificationPermissionScreenAnalytics (
    var feature: String = "notification_permission",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenName: String,
    var screenType: String = "details",
    var screenCategory: String = "screen",
    var screenDetails: String,
    var screenFlow: String = "notification_permission",
    var result: String = "success",
    var engagementInteractive: Int = 1
) {
    /**
     * one function which prepares params from all properties and publish params to eventbus
     */
    fun publish() {
        HashMap<String, Any>().apply {
            this["hit_feature"] = feature
            this["hit_category_0"] = category
            this["hit_trigger"] = trigger
            this["hit_screen"] = screenName
            this["hit_label_0"] = result
            this["hit_engagement_interactive"] = engagementInteractive
            this["hit_label_3"] = screenType
            // Load time is read at publish time, so calling publish later reports a different
            // value than calling it at construction.
            this["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            this["hit_label_5"] = screenCategory
            this["hit_label_6"] = screenDetails
            this["hit_label_8"] = screenFlow
        }.also {
            Command.publish(ScreenEvent(it))
        }
    }
}
