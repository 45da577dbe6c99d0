/*
 * Assembles the EULA-acceptance event record and appends it to AnalyticsCachedEvents.cachedEvents
 * instead of sending it. Only screenName must be passed; every other field has a default.
 */
package com.android.mcafee.analytics

import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import java.util.HashMap

class EulaAnalytics (var eventId: String = "pps_eula_accepted",
                    val hitType: String = "event",
                    var feature: String = "life_cycle",
                    var category: String = "onboarding",
                    var trigger: String = "eula",
                    var engagementInteractive: Int = 1,
                    var screenName: String) {

    fun publish() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        // eventId fills three keys: event, hit_event_id and hit_action.
        paramsMap["event"] = eventId
        paramsMap["hit_event_id"] = eventId
        paramsMap["hit_type"] = hitType
        paramsMap["hit_action"] = eventId
        paramsMap["hit_feature"] = feature
        paramsMap["hit_category_0"] = category
        paramsMap["hit_trigger"] = trigger
        paramsMap["hit_engagement_interactive"] = engagementInteractive
        paramsMap["hit_screen"] = screenName
        // Each call appends a separate map, so publishing twice caches two entries.
        AnalyticsCachedEvents.cachedEvents.add(paramsMap)
    }
}
