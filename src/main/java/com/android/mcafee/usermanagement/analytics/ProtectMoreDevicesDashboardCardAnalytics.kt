/*
 * Sends dashboard analytics for the protect-more-devices cards and banners. Every method except
 * postAddDeviceAnalyticsToMoE builds one CardAnalytics or CardActionAnalytics with fixed arguments
 * and publishes it at once. Each card id is sent by exactly two methods, once through each class,
 * with identical values. No state is held, so the methods can be called in any order and
 * repeatedly.
 */
package com.android.mcafee.usermanagement.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

object ProtectMoreDevicesDashboardCardAnalytics {

    /**
     * Paired with postActionProtectDevicesCardAnalytics, which passes the same values to
     * CardActionAnalytics instead.
     */
    fun postProtectDevicesCardAnalytics() {
        // Arguments are card id, trigger and screen; cardTag repeats the card id, and screenType
        // is always "card".
        val cardAction = CardAnalytics("card_protect_device",
            "get_started",
            "dashboard",
            cardTag = "card_protect_device",
            screenType = "card")
        cardAction.publish()
    }

    /**
     * The basic and premium banners share the protect_more_device trigger and differ only in card
     * id. postActionBannerProtectDeviceBasic is the CardActionAnalytics counterpart of this
     * method.
     */
    fun postBannerProtectDeviceBasic() {
        val cardAction = CardAnalytics("banner_protect_device_basic",
            "protect_more_device",
            "dashboard",
            cardTag = "banner_protect_device_basic",
            screenType = "card")
        cardAction.publish()
    }

    /**
     * Builds its map by hand rather than through a card class. It puts a fixed event name under
     * both event and hit_event_id, leaves category and action empty, and puts the caller's cohort
     * value in hit_label_25, the same shape as MyAccountActionAnalytics.publishToMoe.
     */
    fun postAddDeviceAnalyticsToMoE(advancePlusPlanCohortValue: String) {
        val hashMap= HashMap<String, Any>().apply {
            put("event", "pps_dashboard_manual_add_device_tap")
            put("hit_event_id", "pps_dashboard_manual_add_device_tap")
            put("hit_category_0","")
            put("hit_action", "")
            put("hit_label_25", advancePlusPlanCohortValue)
        }
        val sendAnalyticsEvent = SendAnalyticsEvent(hashMap)
        sendAnalyticsEvent.publish()
    }

    /**
     * The upgrade and new cards both use the protection_score_menu trigger. This method sends
     * protect_device_upgrade to CardActionAnalytics and is mirrored by
     * postProtectDeviceUpgradeCardAnalytics.
     */
    fun postActionProtectDeviceUpgradeCardAnalytics() {
        val cardAction = CardActionAnalytics("protect_device_upgrade",
            "protection_score_menu",
            "dashboard",
            cardTag = "protect_device_upgrade",
            screenType = "card")
        cardAction.publish()
    }

    fun postProtectDeviceUpgradeCardAnalytics() {
        val cardAction = CardAnalytics("protect_device_upgrade",
            "protection_score_menu",
            "dashboard",
            cardTag = "protect_device_upgrade",
            screenType = "card")
        cardAction.publish()
    }

    /**
     * Counterpart of postActionProtectDeviceNewCardAnalytics, giving the same protect_device_new
     * values to CardAnalytics.
     */
    fun postProtectDeviceNewCardAnalytics() {
        val cardAction = CardAnalytics("protect_device_new",
            "protection_score_menu",
            "dashboard",
            cardTag = "protect_device_new",
            screenType = "card")
        cardAction.publish()
    }

    fun postActionProtectDeviceNewCardAnalytics() {
        val cardAction = CardActionAnalytics("protect_device_new",
            "protection_score_menu",
            "dashboard",
            cardTag = "protect_device_new",
            screenType = "card")
        cardAction.publish()
    }

    /**
     * Only this card id uses the subscription trigger. postActionBannerProtectDeviceNew sends the
     * same values to CardActionAnalytics.
     */
    fun postBannerProtectDeviceNew() {
        val cardAction = CardAnalytics("banner_protect_device_new",
            "subscription",
            "dashboard",
            cardTag = "banner_protect_device_new",
            screenType = "card")
        cardAction.publish()
    }

    fun postActionBannerProtectDeviceNew() {
        val cardAction = CardActionAnalytics("banner_protect_device_new",
            "subscription",
            "dashboard",
            cardTag = "banner_protect_device_new",
            screenType = "card")
        cardAction.publish()
    }

    fun postActionBannerProtectDeviceBasic() {
        val cardAction = CardActionAnalytics("banner_protect_device_basic",
            "protect_more_device",
            "dashboard",
            cardTag = "banner_protect_device_basic",
            screenType = "card")
        cardAction.publish()
    }

    /**
     * The CardAnalytics twin of this method is postBannerProtectDevicePremium.
     */
    fun postActionBannerProtectDevicePremium() {
        val cardAction = CardActionAnalytics("banner_protect_device_premium",
            "protect_more_device",
            "dashboard",
            cardTag = "banner_protect_device_premium",
            screenType = "card")
        cardAction.publish()
    }

    fun postActionProtectDevicesCardAnalytics() {
        val cardAction = CardActionAnalytics("card_protect_device",
            "get_started",
            "dashboard",
            cardTag = "card_protect_device",
            screenType = "card")
        cardAction.publish()
    }

    fun postBannerProtectDevicePremium() {
        val cardAction = CardAnalytics("banner_protect_device_premium",
            "protect_more_device",
            "dashboard",
            cardTag = "banner_protect_device_premium",
            screenType = "card")
        cardAction.publish()
    }
}
