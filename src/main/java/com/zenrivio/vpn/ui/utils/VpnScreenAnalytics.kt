/*
 * Builds a screen-view analytics event and publishes it as a ScreenEvent. Most fields have
 * defaults, so callers usually pass only screenName. publish fills a map of hit_* keys from these
 * fields, resolves the trigger, and adds the current screen load time.
 */
package com.zenrivio.vpn.ui.utils

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import java.util.HashMap

class VpnScreenAnalytics(
    var feature: String = "vpn",
    var category: String = "protection",
    var trigger: String = "",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "education",
    var screenDetails: String = "",
    var screenFlow: String = ""
) {

    /**
     * An explicit trigger wins; if it is blank, the global AnalyticsUtil trigger is used, and if
     * that is blank too, "notification".
     */
    private fun getTrigger(trigger: String): String {
        if (trigger.isBlank()) {
            return if (AnalyticsUtil.trigger.isBlank()) {
                "notification"
            } else {
                AnalyticsUtil.trigger
            }
        } else {
            return trigger
        }
    }

    fun publish() {
        val map = HashMap<String, Any>()
        map["hit_feature"] = this.feature
        map["hit_category_0"] = this.category
        map["hit_trigger"] = getTrigger(this.trigger)
        map["hit_engagement_interactive"] = this.engagementInteractive
        map["hit_screen"] = this.screenName
        map["hit_label_3"] = this.screenType
        map["hit_label_8"] = this.screenFlow
        // The load time is read when publish runs, not when the object is built.
        map["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        map["hit_label_0"] = this.result
        // hit_label_6 is sent only when details are non-blank.
        if (!this.screenDetails.isBlank()) {
            map["hit_label_6"] = this.screenDetails
        }
        val command =
            ScreenEvent(map)
        command.publish()

    }
}
