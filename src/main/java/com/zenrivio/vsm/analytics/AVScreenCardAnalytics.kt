/*
 * Reports analytics in two separate ways. publish turns the constructor properties into a card
 * event, filling the same keys as the screen event builder in this package; it differs only in the
 * event type and the popup and Card defaults. publishToMoE ignores every property and sends one
 * fixed event.
 */
package com.zenrivio.vsm.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class AVScreenCardAnalytics(
    var screenName: String,
    var feature: String = "antivirus",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "popup",
    var screenDetails: String,
    var screenCard: String = "Card",
    var interactive: Boolean = true,
    var hitStatus: String = "success",
    var screenFlow: String = "scan",
) {
    fun publish() {

        val attrs = HashMap<String, Any>()

        attrs["hit_feature"] = feature
        attrs["hit_category_0"] = category
        attrs["hit_trigger"] = trigger
        attrs["hit_screen"] = screenName
        attrs["hit_label_3"] = screenType
        attrs["hit_label_5"] = screenCard
        attrs["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // For example, details of "   " count as blank, so hit_label_6 is simply absent from the
        // event.
        if (!screenDetails.isBlank()) attrs["hit_label_6"] =
            screenDetails
        attrs["hit_engagement_interactive"] = interactive
        attrs["hit_label_0"] = hitStatus
        attrs["hit_label_8"] = screenFlow

        val screenEvent = CardEvent(attrs)
        Command.publish(screenEvent)

    }


    fun publishToMoE() {
        val attrs = HashMap<String, Any>()
        attrs["event"] = "pps_avscan_storage_permission_denied"
        attrs["hit_event_id"] = "pps_avscan_storage_permission_denied"
        // Category and action are sent as empty strings rather than omitted, so both keys are
        // always present in this event.
        attrs["hit_category_0"] = ""
        attrs["hit_action"] = ""
        val event = SendAnalyticsEvent(attrs)
        Command.publish(event)
    }
}
