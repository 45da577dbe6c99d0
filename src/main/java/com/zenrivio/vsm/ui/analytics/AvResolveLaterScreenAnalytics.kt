/*
 * Builds a screen analytics map with defaults for the antivirus subscription flow and publishes it
 * on the event bus as a ScreenEvent. Each publish call builds a new map from the current property
 * values, so properties may be changed between calls.
 */
package com.zenrivio.vsm.ui.analytics

import com.zenrivio.android.analytics.event.ScreenEvent

class AvResolveLaterScreenAnalytics (var feature:String="antivirus",
                                     var category:String="subscription",
                                     var trigger:String="manual",
                                     var engagementInteractive:Int=1,
                                     var screenName:String,
                                     var result:String="success",
                                     var screenType:String="education",
                                     var screenDetails:String="",
                                     var screenFlow:String="antivirus") {

    fun publish(){
        val map = HashMap<String, Any>()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_label_0"] = result
        map["hit_label_3"] = screenType

        // Screen load time is read when publish runs, not when the object is built.
        map["hit_label_4"] =  com.android.mcafee.util.AnalyticsUtil.getScreenLoadTime()

        // Blank detail or flow values leave hit_label_6 and hit_label_8 out of the map instead of
        // sending empty strings.
        if(screenDetails.isNotBlank()){
            map["hit_label_6"] = screenDetails
        }
        if(screenFlow.isNotBlank()){
            map["hit_label_8"] = screenFlow
        }
        com.android.mcafee.eventsbus.Command.publish(ScreenEvent(map))
    }
}
