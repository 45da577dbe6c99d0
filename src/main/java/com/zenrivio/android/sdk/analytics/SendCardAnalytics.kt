package com.zenrivio.android.sdk.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

/**
 * Card event of a feature's dashboard card: the same labels as [ScreenCardAnalytics], with the
 * interaction flag as a number and the result as given (left out when null).
 */
class SendCardAnalytics(
    val feature: String,
    val category: String,
    val trigger: String,
    val engagementInteractive: Int,
    val screenName: String,
    val result: String?,
    val screenType: String,
    val screenDetails: String?,
    val screenCard: String
) {
    fun publish() {
        val map = java.util.HashMap<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_trigger", trigger)
            put("hit_screen", screenName)
            result?.let { put("hit_label_0", it) }
            put("hit_label_3", screenType)
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            put("hit_label_5", screenCard)
            if (null != screenDetails && screenDetails.isNotBlank()) {
                put("hit_label_6", screenDetails)
            }
            put("hit_engagement_interactive", engagementInteractive)
        }
        CardEvent(map).publish()
    }
}
