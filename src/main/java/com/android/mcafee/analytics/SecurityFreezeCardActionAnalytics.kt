/*
 * Builds one security-freeze card action analytics event as a string-keyed map and hands it to
 * SendAnalyticsEvent to publish. Constructor properties fill the variable keys, while the feature,
 * both categories, the hit type and the interactive flag are fixed inside publish.
 */
package com.android.mcafee.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import java.util.HashMap

class SecurityFreezeCardActionAnalytics(
    var event_id: String,
    var action: String,
    var trigger: String = "manual",
    var screenName: String,
    var result: String = "success",
    var hitLabel1: String = "null",
    var hitLabel2: String = "1",
    var hitLabel3: String = "dashboard",
    var hitLabel5: String = "card",
    var hitLabel6: String,
    var hitLabel7: String
) {
    fun publish() {
        val postData = HashMap<String, Any>()
        // The same event_id fills both event and hit_event_id, so the two keys always match.
        postData["event"] = event_id
        postData["hit_type"] = "event"
        postData["hit_event_id"] = event_id
        postData["hit_feature"] = "id_protection"
        postData["hit_category_0"] = "engagement"
        postData["hit_category_1"] = "security_freeze"
        postData["hit_action"] = action
        postData["hit_trigger"] = trigger
        postData["hit_engagement_interactive"] = 1
        postData["hit_screen"] = screenName
        postData["hit_label_0"] = result
        postData["hit_label_1"] = hitLabel1
        postData["hit_label_2"] = hitLabel2
        postData["hit_label_3"] = hitLabel3
        // hit_label_4 is read from AnalyticsUtil on each publish call rather than being held by
        // this object.
        postData["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        postData["hit_label_5"] = hitLabel5
        postData["hit_label_6"] = hitLabel6
        postData["hit_label_7"] = hitLabel7

        // Each call builds a new map, so publishing twice sends two separate events.
        SendAnalyticsEvent(postData).publish()
    }
}
