/*
 * Builds one screen-view analytics record from constructor values and publishes it on the command
 * bus as a ScreenEvent. Every property except screenName has a default, so a caller passes the
 * screen name plus any overrides.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

@StabilityInferred(parameters = 0)
class VPNBandwidthScreenAnalytics(
    var feature: String = "subscription",
    var category: String = "vpn",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "Dashboard",
    var screenDetails: String = "",
    var screenFlow: String = ""
) {
    fun publish() {
        val data = HashMap<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_trigger", trigger)
            put("hit_engagement_interactive", engagementInteractive)
            put("hit_screen", screenName)
            put("hit_label_0", result)
            put("hit_label_3", screenType)
            put("hit_label_8", screenFlow)
            // Screen load time is read from AnalyticsUtil at the moment publish runs, not when the
            // object is built.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            // hit_label_6 is left out when screenDetails is empty or only whitespace, whereas
            // hit_label_8 is always sent, even when empty.
            if (!screenDetails.isBlank()) {
                put("hit_label_6", screenDetails)
            }
        }

        Command.publish(ScreenEvent(data))
    }
}
