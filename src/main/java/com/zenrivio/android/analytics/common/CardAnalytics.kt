/*
 * Sends locked-state analytics for a screen or card. publish always emits a load event, and a
 * second prompted event follows when screenOrCard is exactly "card". Each send builds its own map
 * of hit_* keys from its parameters rather than from the properties, and it reads the screen load
 * time separately. The load event is routed to ScreenEvent or CardEvent by screenOrCard, while the
 * prompted event always goes to CardEvent.
 */
package com.zenrivio.android.analytics.common

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class CardAnalytics(var screenName: String
                    , var feature :String
                    ,var category:String
                    ,var trigger:String = "manual"
                    , var   screenType:String="dashboard"
                    , var screenDetails:String=""
                    , var screenFlow:String="dashboard"
                    ,var screenOrCard:String=""
                    , var engagementInteractive:Int=1
                    ,var cardTag:String = ""
                    , var hitLabel2:Int=0){
    /**
     * The load event goes out first. For "card" this gives two CardEvent hits, for "screen" one
     * ScreenEvent hit, and for any other value, including the empty default, one CardEvent hit.
     */
    fun publish() {
        sendScreenLoadEvent(
            screenName, feature, category, trigger, screenType,
            screenDetails, screenFlow, screenOrCard, engagementInteractive, cardTag, hitLabel2
        )
        if (screenOrCard == "card") {
            // hitLabel2 is not passed here, so the parameter default 0 applies and the prompted
            // event sent from publish carries no hit_label_2.
            senCardPromptedEvent(
                screenName, feature, category, trigger, screenType,
                screenDetails, screenFlow, screenOrCard, engagementInteractive, cardTag
            )
        }
    }
    fun senCardPromptedEvent( screenName: String , feature :String
                              ,category:String
                      , trigger:String = "manual"
                      , screenType:String="dashboard"
                      , screenDetails:String=""
                      , screenFlow:String="dashboard"
                      ,screenOrCard:String=""
                      , engagementInteractive:Int
                       ,cardTag:String = ""
                      , hitLabel2:Int=0){

        val params: MutableMap<String, Any> = HashMap()
        params["hit_event_id"] = "pps_card_prompted"
        params["hit_action"] = "pps_card_prompted"
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_category_1"] = "na"
        params["hit_trigger"] = trigger
        params["hit_engagement_interactive"] = engagementInteractive
        params["hit_screen"] =screenName
        params["hit_label_0"] = "success"
        // The value is the four-character text "null", not an absent value.
        params["hit_label_1"] = "null"
        params["hit_label_3"] = screenType
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // Unlike in the load event, this key is set even when screenOrCard is blank.
        params["hit_label_5"] = screenOrCard   // "screen" for a screen, "card" for a card

        if(screenDetails.isNotBlank())
            params["hit_label_6"] = screenDetails
        if(cardTag.isNotBlank())
            params["hit_label_7"] = cardTag
        params["hit_label_9"] = "locked"

        if(screenFlow.isNotBlank())
            params["hit_label_8"] = screenFlow
        // Zero means no label: a hitLabel2 of 0 omits the key, while 3 is stored as the integer 3.
        if(hitLabel2!=0)
            params["hit_label_2"] = hitLabel2
        CardEvent(params).publish()
    }

    /**
     * These parameters shadow the class properties of the same names, and the defaults here apply
     * only to direct calls that omit them.
     */
    fun sendScreenLoadEvent(screenName: String, feature :String
                            ,category:String
                     , trigger:String = "manual"
                     , screenType:String="dashboard"
                     , screenDetails:String=""
                     , screenFlow:String="dashboard"
                     ,screenOrCard:String=""
                     , engagementInteractive:Int
                    ,cardTag:String = ""
                     , hitLabel2:Int=0){

        val params: MutableMap<String, Any> = HashMap()

        params["hit_feature"] = feature
        params["hit_category_0"] = category
        params["hit_trigger"] = trigger
        params["hit_engagement_interactive"] = engagementInteractive
        params["hit_screen"] =screenName
        params["hit_label_0"] = "success"
        params["hit_label_3"] = screenType
        params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        if(screenDetails.isNotBlank())
            params["hit_label_6"] = screenDetails

        if(cardTag.isNotBlank())
            params["hit_label_7"] = cardTag

        if(screenFlow.isNotBlank())
            params["hit_label_8"] = screenFlow
        if(screenOrCard.isNotBlank())
            params["hit_label_5"] = screenOrCard

        params["hit_label_9"] = "locked"

        if(hitLabel2!=0)
            params["hit_label_2"] = hitLabel2
        // Only the exact text "screen" selects ScreenEvent, so "Screen" or an empty value falls
        // through to CardEvent.
        if(screenOrCard == "screen"){
            ScreenEvent(params).publish()
        }else{
            CardEvent(params).publish()
        }
    }
}
