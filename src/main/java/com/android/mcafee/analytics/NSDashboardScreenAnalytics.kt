/*
 * Sends a fixed "dashboard loaded" screen view as a ScreenEvent. Every key is a constant except
 * hit_label_4, which is read from AnalyticsUtil at the moment publish runs.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NSDashboardScreenAnalytics {

    fun publish(){
        val data = HashMap<String, Any?>()
        data["hit_feature"] = "life_cycle"
        data["hit_category_0"] = "protection"
        data["hit_trigger"] = "dashboard"
        data["hit_engagement_interactive"] = 1
        data["hit_screen"] = "dashboard"
        data["hit_label_0"] = "success"
        data["hit_label_3"] = "screen"
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_6"] = "events_for_dashboard_loaded"
        data["hit_label_8"] = "dashboard"
        data["hit_label_5"] = "screen"
        // hit_label_9 is "locked" here, whereas the card events in the battery-permission classes
        // send "unlocked".
        data["hit_label_9"] = "locked"
        Command.publish(ScreenEvent(data))

    }

}
