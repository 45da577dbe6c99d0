/*
 * Builds one screen-view analytics map from its properties and publishes it as a ScreenEvent over
 * the Command bus. Most properties have defaults, so a caller must supply only analyticsName and
 * screenDetails, the two without defaults.
 */
package com.zenrivio.onboarding.scan.utils

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class OnboardScreenAnaytics(
    var analyticsName: String,
    var screenCard: String = "Screen",
    var feature:String = "antivirus",
    var category:String ="protection",
    var trigger:String = "manual",
    var screenType:String = "details",
    var screenFlow:String ="scan",
    var screenDetails:String,
    var result:String = "success",
    var engagementInteractive:Int =1
) {

    fun publish() {
        val screenActionEvent = HashMap<String, Any>()
        screenActionEvent["hit_feature"] = feature
        screenActionEvent["hit_category_0"] = category
        screenActionEvent["hit_trigger"] = trigger
        screenActionEvent["hit_screen"] = analyticsName
        screenActionEvent["hit_label_3"] = screenType
        screenActionEvent["hit_label_5"] = screenCard
        screenActionEvent["hit_label_8"] = screenFlow
        screenActionEvent["hit_label_0"] = result
        // The load time is read from AnalyticsUtil when publish runs, not when the object is
        // constructed.
        screenActionEvent["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        screenActionEvent["hit_engagement_interactive"] = engagementInteractive
        // A blank screenDetails omits hit_label_6 rather than sending an empty value.
        if(screenDetails.isNotBlank()) screenActionEvent["hit_label_6"] = screenDetails
        Command.publish(ScreenEvent(screenActionEvent))
    }

}
