package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * CH+ Action Analytics for Credit Monitoring Feature
 *
 * Maintain Hit Labels in Sequence
 *
 *  @param hitType: hit_type param
 *  @param trigger: hit_trigger Param
 *  @param result: hit_label_0 param
 *  @param hitLabel1: hit_label_1 param
 *  @param hitLabel2: hit_label_2 param
 *  @param hitLabel3: hit_label_3 param
 *  @param hitLabel6: hit_label_6 param
 *  @param event_id: Any unique identifier of action
 *  @param hitLabel7: hit_label_7 param
 *  @param screen: hit_screen param
 *
 */

internal class CreditMonitoringCardActionAnalytics
    (
    var event_id: String,
    var hitType: String,
    var  trigger: String,
    var  result: String = "success",
    var  hitLabel1: String,
    var  hitLabel2: String,
    var  hitLabel3: String,
    var  screen: String,
    var  hitLabel6: String,
    var  hitLabel7: String,
) {
    /**
     * Publishes analytics data by preparing a map with the provided event details and broadcasting it as a command.
     */
    fun publish() {
        // Feature and categories are fixed here, so this class always reports under
        // id_protection/credit_monitoring whatever screen calls it.
        val parameters = HashMap<String, Any>()
        parameters["event"] = event_id
        parameters["hit_type"] = hitType
        parameters["hit_event_id"] = event_id
        parameters["hit_feature"] = "id_protection"
        parameters["hit_category_0"] = "engagement"
        parameters["hit_category_1"] = "credit_monitoring"
        parameters["hit_action"] = event_id
        parameters["hit_trigger"] = trigger
        // Always sent as an interactive engagement; callers cannot override this.
        parameters["hit_engagement_interactive"] =1
        parameters["hit_screen"] = screen
        parameters["hit_label_0"] = result
        parameters["hit_label_1"] = hitLabel1
        parameters["hit_label_2"] = hitLabel2
        parameters["hit_label_3"] = hitLabel3
        // hit_label_4 takes the shared AnalyticsUtil.screenLoadTime read at publish time, not a
        // value passed in, so it reflects whatever was last stored there.
        parameters["hit_label_4"] = AnalyticsUtil.screenLoadTime
        // hit_label_5 is fixed to "card" because this class only reports card actions.
        parameters["hit_label_5"] = "card"
        parameters["hit_label_6"] = hitLabel6
        parameters["hit_label_7"] = hitLabel7
        Command.publish(SendAnalyticsEvent(parameters))
    }
}
