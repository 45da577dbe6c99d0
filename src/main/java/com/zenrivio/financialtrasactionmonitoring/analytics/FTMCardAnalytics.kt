package com.zenrivio.financialtrasactionmonitoring.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

/***
 * Publishes analytic events If screenOrCard is equal to "card"
 *
 * @param screenName            The unique name related to the 'card'.
 * @param feature               The feature.
 * @param category              The category of the feature. Here, onboarding
 * @param category1             Sub category of the feature.
 * @param trigger               The event trigger. Here, manual
 * @param screenType            The screen type. Here, enrollment
 * @param screenDetails         Details of the screen.
 * @param screenFlow            current flow
 * @param screenOrCard          Whether this is a screen or a card.
 * @param engagementInteractive Engagement interactive value.
 * @param cardSeqId             Sequence id of the card.
 * @param cardStatus            card locked or unlocked
 * @param tag                   tag for the event.
 **/
class FTMCardAnalytics(
    var screenName: String,
    var feature: String = "financial_transaction_monitoring",
    var category: String = "onboarding",
    var category1: String = "id_protection",
    var trigger: String = "manual",
    var screenType: String = "enrollment",
    var screenDetails: String = "",
    var screenFlow: String = "financial_transaction_monitoring",
    var screenOrCard: String = "",
    var engagementInteractive: Int = 1,
    var cardSeqId: String = "",
    var cardStatus: String = "",
    var tag: String = "dashboard_ftm",

    ) {

    /**
     * Only the exact value "card" publishes. The default screenOrCard is "", so an instance left
     * at defaults sends nothing.
     */
    fun publish() {
        if (screenOrCard == "card")
            sendCardPromptedEvent(
                screenName,
                feature,
                category,
                trigger,
                screenType,
                screenDetails,
                screenFlow,
                screenOrCard,
                engagementInteractive,
                cardSeqId,
                cardStatus,
                tag)
    }

    /**
     * The category1 property is not passed in, and hit_category_1 is always "id_protection". When
     * called through publish(), screenOrCard is always "card".
     */
    fun sendCardPromptedEvent(
        screenName: String,
        feature: String,
        category: String,
        trigger: String,
        screenType: String,
        screenDetails: String,
        screenFlow: String,
        screenOrCard: String,
        engagementInteractive: Int,
        cardSeqId: String,
        cardStatus: String,
        tag: String
    ) {
        val analyticsMap: HashMap<String, Any> = HashMap()

        // The event id and action share the same value, and hit_label_0 is always "success".
        analyticsMap["hit_event_id"] = "pps_card_prompted"
        analyticsMap["hit_action"] = "pps_card_prompted"
        analyticsMap["hit_feature"] = feature
        analyticsMap["hit_category_0"] = category
        analyticsMap["hit_category_1"] = "id_protection"
        analyticsMap["hit_trigger"] = trigger
        analyticsMap["hit_engagement_interactive"] = engagementInteractive
        analyticsMap["hit_screen"] = screenName
        analyticsMap["hit_label_0"] = "success"
        // A blank cardSeqId or screenDetails leaves the key out instead of sending an empty value.
        if (cardSeqId.isNotBlank())
            analyticsMap["hit_label_2"] = cardSeqId
        analyticsMap["hit_label_3"] = screenType
        // The load time is read from the shared AnalyticsUtil value at the moment of sending.
        analyticsMap["hit_label_4"] = AnalyticsUtil.screenLoadTime
        analyticsMap["hit_label_5"] = screenOrCard
        if (screenDetails.isNotBlank())
            analyticsMap["hit_label_6"] = screenDetails
        analyticsMap["hit_label_7"] = tag
        // Only the exact value "set_up" maps to "locked". Any other status, including "", is sent
        // as "unlocked".
        if(cardStatus == "set_up") {
            analyticsMap["hit_label_9"] = "locked"
        }else{
            analyticsMap["hit_label_9"] = "unlocked"
        }
        if(screenFlow.isNotBlank()){
            analyticsMap["hit_label_8"] = screenFlow
        }
        // The cast only widens the value type for CardEvent. It is the same map object, not a
        // copy.
        CardEvent(analyticsMap as HashMap<String, Any?>).publish()

    }


}
