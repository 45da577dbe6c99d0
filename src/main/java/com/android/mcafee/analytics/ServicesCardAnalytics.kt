/*
 * Builds a services-card analytics map and publishes it as a CardEvent. The first eight keys are
 * always set from the properties. The four optional keys are added only when their value is not
 * blank, so a blank value leaves that key out rather than sending an empty string.
 */
package com.android.mcafee.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

import java.util.HashMap

class ServicesCardAnalytics(
    var feature: String = "id_protection",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "services_card",
    var screenDetails: String = "",
    var screenFlow: String = "services",
    var screenOrCard: String = "",
    var category1: String = ""
) {
    fun publish() {
        val postData = HashMap<String, Any>()
        postData["hit_feature"] = feature
        postData["hit_category_0"] = category
        postData["hit_trigger"] = trigger
        postData["hit_engagement_interactive"] = engagementInteractive
        postData["hit_screen"] = screenName
        postData["hit_label_0"] = result
        postData["hit_label_3"] = screenType
        // Load time is read at publish time, not when the object is built.
        postData["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()

        // Blank means empty or whitespace-only, so a screenDetails of "  " also omits hit_label_6.
        if (screenDetails.isNotBlank()) {
            postData["hit_label_6"] = screenDetails
        }
        // screenFlow defaults to "services", so hit_label_8 is sent unless a caller passes a blank
        // value.
        if (screenFlow.isNotBlank()) {
            postData["hit_label_8"] = screenFlow
        }
        if (screenOrCard.isNotBlank()) {
            postData["hit_label_5"] = screenOrCard
        }
        if (category1.isNotBlank()) {
            postData["hit_category_1"] = category1
        }
        CardEvent(postData).publish()
    }
}
