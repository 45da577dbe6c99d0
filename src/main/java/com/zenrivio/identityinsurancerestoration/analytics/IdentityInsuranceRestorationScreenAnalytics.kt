/*
 * Builds a screen-view analytics map from the constructor's fields and publishes it as a
 * ScreenEvent. hit_type is fixed to "screen" rather than taken from a field. The screen load time
 * is read from AnalyticsUtil when publish runs, not when the object is built.
 */
package com.zenrivio.identityinsurancerestoration.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class IdentityInsuranceRestorationScreenAnalytics (
    var feature: String = "id_protection",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",// status or result
    var resultDetails: String = "null",
    var screenType: String = "details",
    var screenDetails: String = "null",
    var screenFlow: String = "id_restoration_insurance",
    var screenOrCard: String = "screen"
)
{
    fun publish() {
        val map = HashMap<String, Any>()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_type"] = "screen"
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_label_0"] = result
        map["hit_label_1"] = resultDetails
        map["hit_label_3"] = screenType
        map["hit_label_4"] = AnalyticsUtil.screenLoadTime
        map["hit_label_5"] = screenOrCard
        // hit_label_6 and hit_label_8 are dropped only when blank; with the defaults ("null" and a
        // flow name) both keys are sent.
        if (screenDetails.isNotBlank()) {
            map["hit_label_6"] = screenDetails
        }
        if (screenFlow.isNotBlank()) {
            map["hit_label_8"] = screenFlow
        }
        ScreenEvent(map).publish()
    }
}
