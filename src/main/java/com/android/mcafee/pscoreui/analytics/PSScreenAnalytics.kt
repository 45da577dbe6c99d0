/*
 * Builds a screen-load analytics payload from the constructor values and publishes it as a
 * ScreenEvent on the command bus. publish reads the fields when it is called, so changes to the
 * var properties made before that call show up in the event. The trigger is resolved, and the
 * screen load time is read from AnalyticsUtil, on every publish.
 */
package com.android.mcafee.pscoreui.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class PSScreenAnalytics(
    var screenName: String,
    var feature: String = "web_protection",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "details",
    var screenDetails: String,
    var screenCard: String = "Screen",
    var interactive: Boolean = true,
    var hitaction: String = "pps_screen_load",
    var hitStatus: String = "success",
    var screenFlow: String = ""
) {
    // A blank trigger falls back to the globally tracked one, then to "notification".
    private fun resolveTrigger(trigger: String): String {
        if (trigger.isBlank()) {
            if (AnalyticsUtil.trigger.isBlank())
                return "notification"
            else
                return AnalyticsUtil.trigger
        }
        return trigger
    }

    fun publish() {
        // Inside apply, this is the map, so each field is qualified with this@PSScreenAnalytics.
        val payloadMap = hashMapOf<String, Any>().apply {
            put("hit_feature", this@PSScreenAnalytics.feature)
            put("hit_category_0", this@PSScreenAnalytics.category)
            // Example: trigger "" with AnalyticsUtil.trigger also blank sends "notification"; the
            // default "manual" is sent unchanged.
            put("hit_trigger", resolveTrigger(this@PSScreenAnalytics.trigger))
            put("hit_screen", this@PSScreenAnalytics.screenName)
            put("hit_label_3", this@PSScreenAnalytics.screenType)
            put("hit_label_5", this@PSScreenAnalytics.screenCard)
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            // A blank screenDetails or screenFlow leaves its key out of the map rather than
            // sending an empty label; screenDetails has no default, so every caller must pass it.
            if (this@PSScreenAnalytics.screenDetails.isNotBlank()) {
                put("hit_label_6", this@PSScreenAnalytics.screenDetails)
            }
            put("hit_engagement_interactive", this@PSScreenAnalytics.interactive)
            put("hit_label_0", this@PSScreenAnalytics.hitStatus)
            if (this@PSScreenAnalytics.screenFlow.isNotBlank()) {
                put("hit_label_8", this@PSScreenAnalytics.screenFlow)
            }
        }
        Command.publish(ScreenEvent(payloadMap))
    }
}
