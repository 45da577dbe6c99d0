package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * CH+ Dashboard Screen Load Analytics
 *
 * Maintain Hit Labels in Sequence
 *
 * @param feature: hit_feature param
 * @param category: hit_category_0 param
 * @param category1: hit_category_1 param
 * @param trigger: hit_trigger Param
 * @param result: hit_label_0 param
 * @param resultDetails: hit_label_1 param
 * @param screenName: hit_screen param
 * @param cardId: hit_label_2 param
 * @param tag: hit_label_7 param
 *
 */

class CreditMonitoringDashboardScreenAnalytics (
    var feature: String = "id_protection",
    var category: String = "engagement",
    var category1: String = "credit_monitoring",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var  screenName: String,
    var result : String = "success",
    var  resultDetails: String = "null",
    var  screenType: String,
    var  screenDetails: String = "",
    var  screenFlow: String = "credit_enrollment",
    var  cardId: String,
    var  screenOrCard: String,
    var tag: String

    ) {

    /**
     * Publishes a screen event with the provided parameters to the event bus.
     */
    fun publish() {
        // Screen-load event; it goes out as a ScreenEvent, not SendAnalyticsEvent, and carries no
        // event or hit_action keys.
        val parameters = HashMap<String, Any>()
        parameters["hit_feature"] = feature
        parameters["hit_category_0"] = category
        parameters["hit_category_1"] = category1
        parameters["hit_trigger"] = trigger
        parameters["hit_engagement_interactive"] = engagementInteractive
        parameters["hit_screen"] = screenName
        parameters["hit_label_0"] = result
        // resultDetails defaults to the literal text "null", so hit_label_1 is never absent.
        parameters["hit_label_1"] = resultDetails
        parameters["hit_label_2"] = cardId
        parameters["hit_label_3"] = screenType
        // hit_label_4 takes the shared AnalyticsUtil.screenLoadTime read at publish time.
        parameters["hit_label_4"] = AnalyticsUtil.screenLoadTime
        parameters["hit_label_5"] = screenOrCard
        // Labels 6 and 8 are omitted when blank; screenDetails defaults to "" so label 6 is
        // usually absent, while screenFlow defaults to "credit_enrollment" and is sent.
        if(screenDetails.isNotBlank()) parameters["hit_label_6"] = screenDetails
        parameters["hit_label_7"] =tag
        if(screenFlow.isNotBlank()) parameters["hit_label_8"] =screenFlow
        Command.publish(ScreenEvent(parameters))
    }
}
