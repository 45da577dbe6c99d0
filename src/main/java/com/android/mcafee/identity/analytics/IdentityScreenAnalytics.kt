/*
 * Collects the fields of one identity screen view into a hit map and publishes it as a
 * ScreenEvent. Every field but screenName has a default, and all are var, so a caller may change
 * them before publish.
 */
package com.android.mcafee.identity.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class IdentityScreenAnalytics(
    var feature: String = "id_protection",
    var category: String =  "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName:String,
    var result:String = "success",
    var screenType:String = "details", //set by default
    var screenDetails:String = "",
    var screenFlow:String = "identity"
) {
    fun publish() {
        val hitValuesMap: MutableMap<String, Any?> = mutableMapOf()
        hitValuesMap["hit_feature"] = feature
        hitValuesMap["hit_category_0"] = category
        hitValuesMap["hit_trigger"] = trigger
        hitValuesMap["hit_engagement_interactive"] = engagementInteractive
        hitValuesMap["hit_screen"] = screenName
        hitValuesMap["hit_label_0"] = result
        hitValuesMap["hit_label_3"] = screenType
        // Load time is read from AnalyticsUtil when publish runs, so it has to be set before this
        // call.
        hitValuesMap["hit_label_4"] = AnalyticsUtil.screenLoadTime
        // Blank values leave the key out. With the default screenDetails of "" no hit_label_6 is
        // sent, while the default screenFlow "identity" is sent.
        if(screenDetails.isNotBlank())
            hitValuesMap["hit_label_6"] = screenDetails
        if(screenFlow.isNotBlank())
            hitValuesMap["hit_label_8"] = screenFlow

        ScreenEvent(hitValuesMap).publish()
    }

}
