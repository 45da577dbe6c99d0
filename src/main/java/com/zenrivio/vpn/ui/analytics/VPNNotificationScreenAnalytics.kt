/*
 * Builds a flat attribute map for one screen view in the VPN notification flow and hands it to a
 * ScreenEvent to publish. Every constructor value except screenName has a default, so callers set
 * only the screen and whatever differs. publish() reads the current property values each time it
 * runs.
 */
package com.zenrivio.vpn.ui.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

import java.util.HashMap

class VPNNotificationScreenAnalytics(
    var feature: String = "life_cycle",
    var category: String = "setting",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "list",
    var screenDetails: String = "",
    var screenFlow: String = ""
) {

    /**
     * The two optional labels are added only when non-blank, so with the empty defaults the event
     * carries the eight fixed keys alone.
     */
    fun publish() {
        val attributes = HashMap<String, Any>()
        attributes["hit_feature"] = feature
        attributes["hit_category_0"] = category
        attributes["hit_trigger"] = trigger
        attributes["hit_engagement_interactive"] = engagementInteractive
        attributes["hit_screen"] = screenName
        attributes["hit_label_0"] = result
        attributes["hit_label_3"] = screenType
        attributes["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        if (screenDetails.isNotBlank()) attributes["hit_label_6"] = screenDetails
        if (screenFlow.isNotBlank()) attributes["hit_label_8"] = screenFlow

        ScreenEvent(attributes).publish()
    }
}
