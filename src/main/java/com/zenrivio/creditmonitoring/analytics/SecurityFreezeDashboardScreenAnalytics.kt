/*
 * Builds the field map for a security-freeze dashboard view and publishes it as one of two event
 * types, chosen by screenOrCard at the moment publish is called.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

import java.util.HashMap

class SecurityFreezeDashboardScreenAnalytics(
    var feature: String = "id_protection",
    var category: String = "engagement",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var screenType: String = "dashboard ",
    var screenDetails: String ="na",
    var screenOrCard : String = "screen"
) {

    public fun publish() {
        val data = HashMap<String, Any>()
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_category_1"] = "security_freeze"
        data["hit_engagement_interactive"] = engagementInteractive
        data["hit_trigger"] = "dashboard"
        data["hit_screen"] = screenName
        // hit_label_0 is always "success", because this class takes no result value.
        data["hit_label_0"] = "success"
        data["hit_label_3"] = screenType
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_5"] = screenOrCard
        data["hit_label_6"] = screenDetails
        data["hit_label_8"] = "security_freeze"
        // Only an exact match counts: "card" sends a CardEvent, while the default "screen" or any
        // other value, such as "Card", sends a ScreenEvent.
        if(screenOrCard == "card"){
            CardEvent(data).publish()
        }
        else{
            ScreenEvent(data).publish()
        }
    }
}
