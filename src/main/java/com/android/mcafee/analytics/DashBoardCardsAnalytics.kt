/*
 * Builds the same kind of map as the screen analytics but publishes it as a CardEvent, with an
 * extra optional hit_label_5 field. screenName has no default and must be given. The other fields
 * default to a manual, successful id_protection dashboard view.
 */
package com.android.mcafee.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

class DashBoardCardsAnalytics(
    var screenName: String,
    var feature: String = "id_protection",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var result: String = "success",
    var screenType: String = "dashboard",
    var screenDetails: String = "",
    var screenFlow: String = "dashboard",
    var screenOrCard: String = ""
) {
    fun publish() {
        val map = HashMap<String, Any>()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_label_0"] = result
        map["hit_label_3"] = screenType
        map["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // Each optional label is added only when non-blank, so its key is missing rather than
        // empty.
        if (!screenDetails.isNullOrBlank()) {
            map["hit_label_6"] = screenDetails
        }
        if (!screenFlow.isNullOrBlank()) {
            map["hit_label_8"] = screenFlow
        }
        // screenOrCard defaults to empty, so hit_label_5 is sent only when a caller sets it.
        if (!screenOrCard.isNullOrBlank()) {
            map["hit_label_5"] = screenOrCard
        }
        Command.publish(CardEvent(map))
    }
}
