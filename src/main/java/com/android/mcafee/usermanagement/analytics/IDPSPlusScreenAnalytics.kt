/*
 * Sends one id-protection screen-view event through ScreenEvent. Only trigger and screenName are
 * required. Result, type, category, details and flow default to fixed strings and land in
 * hit_label_0, 3, 5, 6 and 8.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class IDPSPlusScreenAnalytics(
    var trigger: String,
    var screenName: String,
    var result : String = "success",
    var screenType : String = "details",
    var screenCategory : String = "screen",
    var screenDetails : String = "account_advance_subscription_id_plus",
    var screenFlow: String = "identity"
    ) {
    fun publish() {
        var hashMap =  HashMap<String, Any>().apply {
            put("hit_feature", "id_protection")
            put("hit_category_0", "protection")
            put("hit_trigger", trigger)
            put("hit_screen", screenName)
            put("hit_label_0", result)
            put("hit_engagement_interactive", 1)
            put("hit_label_3", screenType)
            // The load time is fetched from AnalyticsUtil when publish runs, not when the object
            // is built, so each publish call reads it afresh.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            put("hit_label_6", screenDetails)
            put("hit_label_8", screenFlow)
            put("hit_label_5", screenCategory)
        }
        var screenEvent = ScreenEvent(hashMap)
        screenEvent.publish()
    }
}
