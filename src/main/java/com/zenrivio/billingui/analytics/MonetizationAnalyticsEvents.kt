/*
 * Carries the fields of one purchase analytics event and, on publish(), flattens them into a map
 * of hit keys sent through SendAnalyticsEvent. hitEventId fills three keys (event, hit_action and
 * hit_event_id), and hit_label_2 always gets the same fixed store label. Each publish() builds a
 * new map from the current property values.
 */
package com.zenrivio.billingui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.ispsdk.PaymentTrigger

import java.util.HashMap

class MonetizationAnalyticsEvents(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "subscription",
    var category: String = "purchase",
    var trigger: String,
    var engagementInteractive :Int = 1,
    var result: String,
    var resultReason: String,
    var subscriptionTier:String,
    var billingCycle:String,
    var price:String,
    var daysLeft:Int,
    var promoCode:String,
    var screenName: String,
    var purchasereason: String,
    var bandwidthallocation:String = "",
    val userSate: String = ""
) {
    fun publish() {

        val eventInfo: MutableMap<String, Any> = HashMap()
        eventInfo["event"] = this.hitEventId
        eventInfo["hit_type"] = this.hitType
        eventInfo["hit_feature"] = this.feature
        eventInfo["hit_category_0"] = this.category
        eventInfo["hit_action"] = this.hitEventId
        // A trigger equal to the source of the VPN unlimited offering is reported as "vpn_banner";
        // any other trigger passes through unchanged.
        eventInfo["hit_trigger"] = if (this.trigger == PaymentTrigger.VPN_UNLIMITED_OFFERING.source){
            "vpn_banner"
        }else{
            this.trigger
        }
        eventInfo["hit_screen"] = this.screenName
        eventInfo["hit_engagement_interactive"] = this.engagementInteractive
        eventInfo["hit_event_id"] = this.hitEventId
        eventInfo["hit_label_0"] = this.result
        eventInfo["hit_label_1"] = this.resultReason
        eventInfo["hit_label_2"] = "google_app_store"
        eventInfo["hit_label_3"] = this.purchasereason
        // Tier, billing cycle, price, promo code and user state are left out of the map entirely
        // when empty, rather than sent as empty strings.
        if (this.subscriptionTier.isNotEmpty()) {
            eventInfo["hit_label_4"] = this.subscriptionTier
        }
        if (this.billingCycle.isNotEmpty()) {
            eventInfo["hit_label_5"] = this.billingCycle
        }
        if (this.price.isNotEmpty()) {
            eventInfo["hit_label_6"] = this.price
        }
        // Unlike those fields, days left and bandwidth allocation are always sent, and bandwidth
        // goes out as an empty string by default.
        eventInfo["hit_label_7"] = this.daysLeft
        if (this.promoCode.isNotEmpty()) {
            eventInfo["hit_label_8"] = this.promoCode
        }
        eventInfo["hit_label_9"] = this.bandwidthallocation

        if (this.userSate.isNotEmpty()) {
            eventInfo["hit_label_10"] = this.userSate
        }

        SendAnalyticsEvent(eventInfo).publish()

    }


}
