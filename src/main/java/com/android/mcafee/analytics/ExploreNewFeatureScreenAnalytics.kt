/*
 * Builds one screen-view analytics record and sends it as a ScreenEvent through Command.publish;
 * most fields have defaults. All fields are mutable, so a caller can change them after
 * construction, and each publish call copies their current values into a new map.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

@StabilityInferred(parameters = 0)
class ExploreNewFeatureScreenAnalytics(
    var feature: String = "life_cycle",
    var category : String = "engagement",
    var trigger : String = "manual",
    var screenName : String,
    var screenType : String,
    var screenCategory : String,
    var screenDetails : String,
    var screenFlow : String = "whats_new",
    var result : String = "success",
    var engagementInteractive : Int = 1,
) {

    fun publish(){
        val data = HashMap<String, Any?>()
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_trigger"] = trigger
        data["hit_screen"] = screenName
        data["hit_label_0"] = result
        data["hit_engagement_interactive"] = engagementInteractive
        data["hit_label_3"] = screenType
        // hit_label_4 does not come from a field: it is read from AnalyticsUtil.getScreenLoadTime
        // when publish runs, so its value depends on when the event is sent.
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_5"] = screenCategory
        data["hit_label_8"] = screenFlow
        Command.publish(ScreenEvent(data))
    }
}
