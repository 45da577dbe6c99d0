/*
 * Holds the fields of one onboarding screen-view event, with defaults for everything but the
 * screen name and screen type. On publish() it copies these fields into a map of hit keys and
 * hands the map to ScreenEvent. The properties are mutable, so they can be changed between
 * construction and publish(), and each call builds a fresh map from the current values.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.common.event.ScreenEvent

import java.util.HashMap

class ChildOnboardingScreenAnalytics (
    var screenName: String ,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String  ,
    var screenFlow: String = "onboarding" ,
    var screenCategory: String = "screen",
    var result: String = "success",
    var engagementInteractive :Int = 1,
    var screenDetails: String = "",
    var screen: String = "screen",
) {
    fun publish() {
        val eventInfo: MutableMap<String, Any> = HashMap()
        eventInfo["screen"] = this.screen
        eventInfo["hit_feature"] = this.feature
        eventInfo["hit_category_0"] = this.category
        eventInfo["hit_trigger"] = this.trigger
        eventInfo["hit_screen"] = this.screenName
        eventInfo["hit_label_0"] = this.result
        eventInfo["hit_engagement_interactive"] = this.engagementInteractive
        eventInfo["hit_label_3"] = this.screenType
        // The screen load time is read from the shared utility when publish() runs, not stored on
        // the object.
        eventInfo["hit_label_4"] = com.android.mcafee.util.AnalyticsUtil.getScreenLoadTime()
        eventInfo["hit_label_5"] = this.screenCategory
        eventInfo["hit_label_6"] = this.screenName
        eventInfo["hit_label_8"] = this.screenFlow
        // Non-blank screenDetails overwrites the screen name already written to hit_label_6; a
        // blank value keeps the screen name.
        if(this.screenDetails.isNotBlank())
            eventInfo["hit_label_6"] = this.screenDetails

        ScreenEvent(eventInfo).publish()
    }
}
