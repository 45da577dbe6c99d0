/*
 * Gathers screen-view analytics fields into a map and posts them as a ScreenEvent on the command
 * bus. The defaults describe a manual, successful education screen in the dashboard flow. The
 * load-time label is fetched from AnalyticsUtil each time publish runs.
 */
package com.android.mcafee.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class CoachMarksScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "dashboard",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String = "",
    var result: String = "success",
    var screenType:String ="education",
    var screenDetails: String="",
    var screenFlow: String = "dashboard"
) {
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
        // Blank values are left out rather than sent as empty labels, so with the default empty
        // screenDetails, hit_label_6 is absent.
        if(!screenDetails.isNullOrBlank()){
            map["hit_label_6"] = screenDetails
        }
        if(!screenFlow.isNullOrBlank()){
            map["hit_label_8"] = screenFlow
        }
        Command.publish(ScreenEvent(map))
    }
}
