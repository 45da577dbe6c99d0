/*
 * Publishes card hits as a CardEvent. The map is built the same way as for a screen hit, except
 * that screenType and hitStatus are required and always sent, and hit_label_1 is always the
 * four-character string "null".
 */
package com.zenrivio.android.sdk.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

class ScreenCardAnalytics(
    val screenName: String,
    val feature: String,
    val category: String,
    val trigger: String,
    val screenType: String,
    val screenDetails: String? = null,
    val screenCard: String = "Card",
    val interactive: Boolean = true,
    val hitStatus: String = "success",
    val screenFlow: String? = null,
    val eventId: String = ""
) {
    fun publish() {
        val map = java.util.HashMap<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_trigger", trigger)
            put("hit_screen", screenName)
            put("hit_label_0", hitStatus)
            put("hit_label_1", "null")
            put("hit_label_3", screenType)
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            put("hit_label_5", screenCard)
            // With the default empty eventId, neither key is written. Otherwise both keys carry
            // the same value: an eventId of "abc" sets hit_event_id and hit_action to "abc".
            if(eventId.isNotEmpty()) {
                put("hit_event_id", eventId)
                put("hit_action", eventId)
            }
            // Details made only of whitespace are dropped, as if they were null.
            if (null != screenDetails && screenDetails.isNotBlank()) {
                put("hit_label_6", screenDetails)
            }
            put("hit_engagement_interactive", interactive)

            // hit_label_8 appears only when a screenFlow is given.
            screenFlow?.let {
                put("hit_label_8", it)
            }
        }
        CardEvent(map).publish()
    }
}
