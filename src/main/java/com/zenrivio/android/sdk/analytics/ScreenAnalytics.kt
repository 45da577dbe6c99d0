/*
 * Turns the values given at construction into a map of hit fields and publishes it as a
 * ScreenEvent. Each publish call builds a new map, so calling it twice sends two events.
 */
package com.zenrivio.android.sdk.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class ScreenAnalytics(
    val screenName: String,
    val feature: String,
    val category: String,
    val trigger: String,
    val screenType: String? = null,
    val screenDetails: String? = null,
    val screenCard: String = "screen",
    val interactive: Boolean = true,
    private val hitStatus: String? = null,
    val screenFlow: String? = null
) {
    fun publish() {
        val map = java.util.HashMap<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_trigger", trigger)
            put("hit_screen", screenName)
            // A null hitStatus is reported as "success".
            put("hit_label_0", hitStatus ?: "success")
            screenType?.let {
                put("hit_label_3", it)
            }
            // The load time is read when publish runs, not when the object is built.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            put("hit_label_5", screenCard)
            // Blank details such as "  " are left out, just like null ones.
            if (null != screenDetails && screenDetails.isNotBlank()) {
                put("hit_label_6", screenDetails)
            }
            put("hit_engagement_interactive", interactive)
            screenFlow?.let {
                put("hit_label_8", it)
            }
        }

        ScreenEvent(map).publish()
    }
}
