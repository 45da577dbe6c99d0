/*
 * Builds one screen-view analytics hit from the constructor properties and publishes it on the
 * command bus as a ScreenEvent. Every property except screenName has a default, so callers pass
 * only what differs. The properties are vars, so they can still be changed before publish is
 * called.
 */
package com.zenrivio.android.analytics.utils

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class ErrorScreenAnalytics(
    var feature: String = "id_protection",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,

    var screenName: String,
    var result: String = "success",
    var screenType: String = "details",
    var screenDetails : String = "",
    var screenFlow: String = "identity"
) {

    fun publish() {
        val params = hashMapOf<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_trigger", trigger)
            put("hit_engagement_interactive", engagementInteractive)
            put("hit_screen", screenName)
            put("hit_label_0", result)
            put("hit_label_3", screenType)
            // The load time is read when publish runs, not when the object is built.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            // A blank screenDetails or screenFlow leaves its key out of the map rather than
            // sending an empty string.
            if (screenDetails.isNotBlank()) {
                put("hit_label_6", screenDetails)
            }
            if (screenFlow.isNotBlank()) {
                put("hit_label_8", screenFlow)
            }
        }
        Command.publish(ScreenEvent(params))
    }
}
