/*
 * Sends a screen event for a home protection screen as a map of hit fields through the command
 * bus. Only screenName and screenDetails are required; the other values default to a manual,
 * successful details screen in the shp flow.
 */
package com.zenrivio.homeprotection.analytics

import com.android.mcafee.common.event.ScreenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil

class HomeProtectionScreenAnalytics(
        var screenName: String,
        var feature: String = "secure_home_platform",
        var category: String = "protection",
        var trigger: String = "manual",
        var screenType:String = "details",
        var screenFlow:String = "shp",
        var screenCategory: String = "screen",
        var result:String = "success",
        var engagementInteractive:Int = 1,
        var screenDetails:String
        ){
    /**
     * The fields are var, so a caller may change them after construction, and publish reads their
     * values at call time.
     */
    fun publish(){
        val map: HashMap<String, Any> = HashMap()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_screen"] = screenName

        map["hit_label_0"] = result
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_label_3"] = screenType
        // The load time is fetched from AnalyticsUtil when publish runs, not when the object is
        // built.
        map["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        map["hit_label_5"] = screenCategory
        map["hit_label_6"] = screenDetails
        map["hit_label_8"] = screenFlow
        Command.publish(ScreenEvent(map))
    }
}
