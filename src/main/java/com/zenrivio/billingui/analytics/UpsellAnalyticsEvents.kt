/*
 * Builds one analytics hit for the upsell flow from the object's fields and publishes it on the
 * command bus as a SendAnalyticsEvent. Callers construct the object, may change any var field,
 * then call publish. Each publish reads the fields as they are at that moment and builds a fresh
 * map, so publishing twice after a change sends two different hits.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.billingui.viewmodel.UpsellVIewModel

/**
 * Only hitEventId, flow, trigger, result and screenName lack defaults, so they must be given. The
 * optional labels default to empty, which publish treats as absent.
 */
class UpsellAnalyticsEvents(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "life_cycle",
    var flow: UpsellVIewModel.UpsellFlow,
    var trigger: String,
    var engagementInteractive: Int = 0,
    var result: String,
    var resultReason: String = "",
    var screenName: String,
    var label2: String = "",
    var label3: String = "",
    var label4: String = "",
    var label5: String = "",
    var label6: String = "",
    var label7: String = "",
    var label8: String = "") {

    fun publish(){

        val analytics = HashMap<String, Any>()
        analytics["event"] = hitEventId
        analytics["hit_type"] = hitType
        analytics["hit_feature"] = feature
        // Any flow value other than ONBOARDING is reported as setting.
        analytics["hit_category_0"] = if(flow == UpsellVIewModel.UpsellFlow.ONBOARDING) "onboarding" else "setting"
        // hitEventId fills event, hit_action and hit_event_id alike.
        analytics["hit_action"] = hitEventId
        analytics["hit_trigger"] = trigger
        analytics["hit_screen"] = screenName
        analytics["hit_engagement_interactive"] = engagementInteractive
        analytics["hit_event_id"] = hitEventId
        analytics["hit_label_0"] = result
        // hit_label_0 is always sent, even when result is empty. Labels 1 to 8 are added only when
        // non-empty; for example, an empty resultReason with label3 "x" sends hit_label_3 but no
        // hit_label_1 or hit_label_2 keys.
        if(resultReason.isNotEmpty())
            analytics["hit_label_1"] = resultReason
        if(label2.isNotEmpty())
            analytics["hit_label_2"] = label2
        if(label3.isNotEmpty())
            analytics["hit_label_3"] = label3
        if(label4.isNotEmpty())
            analytics["hit_label_4"] = label4
        if(label5.isNotEmpty())
            analytics["hit_label_5"] = label5
        if(label6.isNotEmpty())
            analytics["hit_label_6"] = label6
        if(label7.isNotEmpty())
            analytics["hit_label_7"] = label7
        if(label8.isNotEmpty())
            analytics["hit_label_8"] = label8


        Command.publish(SendAnalyticsEvent(analytics))
    }
}
