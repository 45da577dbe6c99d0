/*
 * Turns the purchase-flow fields into a flat map of analytics keys and publishes it as a
 * SendAnalyticsEvent through Command. All properties are mutable, so callers can change them
 * before calling publish. publish reads their values at the moment it runs.
 */
package com.zenrivio.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.ispsdk.PaymentTrigger

class BillingAnalyticsEvents(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "subscription",
    var redirection: String,
    var category: String = "purchase",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var result: String,
    var resultReason: String,
    var subscriptionTier: String,
    var billingCycle: String,
    var price: String,
    var daysLeft: Int,
    var promoCode: String,
    var screenName: String,
    var purchasereason: String,
    var bandwidthallocation: String = ""
) {
    fun publish() {
        val events: MutableMap<String, Any> = HashMap()
        // hitEventId fills three keys: event, hit_action and hit_event_id.
        events["event"] = hitEventId
        events["hit_type"] = hitType
        events["hit_feature"] = feature
        events["hit_category_0"] = category
        events["hit_action"] = hitEventId
        // The VPN unlimited offering trigger is reported as vpn_banner. Any other trigger value
        // passes through unchanged.
        events["hit_trigger"] = if (trigger == PaymentTrigger.VPN_UNLIMITED_OFFERING.source) "vpn_banner" else trigger
        events["hit_screen"] = screenName
        events["hit_engagement_interactive"] = engagementInteractive
        events["hit_event_id"] = hitEventId
        events["hit_label_0"] = result
        events["hit_label_1"] = resultReason
        events["hit_label_2"] = redirection
        // Labels 3, 4, 5, 6 and 8 are left out of the map when their string is empty, rather than
        // sent as empty values.
        if (purchasereason.isNotEmpty()) {
            events["hit_label_3"] = purchasereason
        }
        if (subscriptionTier.isNotEmpty()) {
            events["hit_label_4"] = subscriptionTier
        }
        if (billingCycle.isNotEmpty()) {
            events["hit_label_5"] = billingCycle
        }
        if (price.isNotEmpty()) {
            events["hit_label_6"] = price
        }

        // daysLeft is sent every time, including when it is zero.
        events["hit_label_7"] = daysLeft
        if (promoCode.isNotEmpty()) {
            events["hit_label_8"] = promoCode
        }

        // Unlike the other optional labels, bandwidth allocation is sent even when empty, which is
        // its default.
        events["hit_label_9"] = bandwidthallocation

        Command.publish(SendAnalyticsEvent(events))
    }
}
