/*
 * Holds fixed analytics calls for the VPN dashboard cards. The first eight methods each publish a
 * CardAnalytics for one card. The next eight publish a CardActionAnalytics with the same argument
 * set for the same card. The last method sends a raw map through SendAnalyticsEvent. Each card is
 * identified by one string used as both screenName and screenDetails, so renaming a card means
 * changing it in both of its methods to keep the two hit kinds matched. The methods hold no state
 * and may be called in any order.
 */
package com.zenrivio.vpn.ui.analytics

import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Declared as an object, so callers use the methods directly without creating an instance. It has
 * no fields that calls could share.
 */
object VPNDashboardCardAnalytics {

    /**
     * Every card here passes category dashboard and screenOrCard card. Only screenName,
     * screenDetails and feature differ between cards.
     */
    fun postVPNOnCardAnalytics() {
        CardAnalytics(
            screenName = "vpn_on",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_on",
            screenOrCard = "card"
        ).publish()
    }

    fun postVPNOffCardAnalytics() {
        CardAnalytics(
            screenName = "vpn_off",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_off",
            screenOrCard = "card"
        ).publish()
    }

    /**
     * The setup and location permission cards use feature get_started, while the VPN state cards
     * use protection_score_menu.
     */
    fun postVPNSetUpCardAnalytics() {
        CardAnalytics(
            screenName = "card_setup_vpn",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_setup_vpn",
            screenOrCard = "card"
        ).publish()
    }

    fun postLocationPermissionCardAnalytics() {
        CardAnalytics(
            screenName = "card_access_location_permission",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_access_location_permission",
            screenOrCard = "card"
        ).publish()
    }

    fun postVPNNewCardAnalytics() {
        CardAnalytics(
            screenName = "vpn_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_new",
            screenOrCard = "card"
        ).publish()
    }

    fun postVPNSetUpProtectionMenuCardAnalytics() {
        CardAnalytics(
            screenName = "vpn_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_setup",
            screenOrCard = "card"
        ).publish()
    }

    fun postVPNUpgradeCardAnalytics() {
        CardAnalytics(
            screenName = "vpn_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_upgrade",
            screenOrCard = "card"
        ).publish()
    }

    /**
     * The learn card is the only one with feature learn.
     */
    fun postLearnVPNCardAnalytics() {
        CardAnalytics(
            screenName = "learn_secure_vpn",
            feature = "learn",
            category = "dashboard",
            screenDetails = "learn_secure_vpn",
            screenOrCard = "card"
        ).publish()
    }

    /*For Action*/

    fun postActionVPNOnCardAnalytics() {
        // The arguments match postVPNOnCardAnalytics exactly. Only the class differs, and that is
        // what separates the two hit kinds for this card.
        CardActionAnalytics(
            screenName = "vpn_on",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_on",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionVPNOffCardAnalytics() {
        CardActionAnalytics(
            screenName = "vpn_off",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_off",
            screenOrCard = "card"
        ).publish()

    }

    fun postActionVPNSetUpCardAnalytics() {
        CardActionAnalytics(
            screenName = "card_setup_vpn",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_setup_vpn",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionLocationPermissionCardAnalytics() {
        CardActionAnalytics(
            screenName = "card_access_location_permission",
            feature = "get_started",
            category = "dashboard",
            screenDetails = "card_access_location_permission",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionVPNNewCardAnalytics() {
        CardActionAnalytics(
            screenName = "vpn_new",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_new",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionVPNSetUpProtectionMenuCardAnalytics() {
        CardActionAnalytics(
            screenName = "vpn_setup",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_setup",
            screenOrCard = "card"
        ).publish()
    }

    fun postActionVPNUpgradeCardAnalytics() {
        CardActionAnalytics(
            screenName = "vpn_upgrade",
            feature = "protection_score_menu",
            category = "dashboard",
            screenDetails = "vpn_upgrade",
            screenOrCard = "card"
        ).publish()
    }

    /**
     * Pairs with postLearnVPNCardAnalytics and must keep its screenName, feature and screenDetails
     * in step with it.
     */
    fun postActionLearnVPNCardAnalytics() {
        CardActionAnalytics(
            screenName = "learn_secure_vpn",
            feature = "learn",
            category = "dashboard",
            screenDetails = "learn_secure_vpn",
            screenOrCard = "card"
        ).publish()
    }

    /*MOE analytics */

    fun postVPNSetUpActionAnalyticsToMoE(advancePlusPlanCohortValue: String){
        // Builds the map by hand instead of using VPNAnalyticsToMoE. The event id is fixed and
        // hit_category_0 and hit_action are set the same way, but hit_label_1 is not added, so the
        // cohort value is the only label this hit carries.
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = "pps_dashboard_manual_vpn_setup_tap"
        hashMap["hit_event_id"] = "pps_dashboard_manual_vpn_setup_tap"
        hashMap["hit_category_0"]  = ""
        hashMap["hit_action"] =  ""
        // The cohort value has no default here, so the caller must always supply it.
        hashMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hashMap).publish()
    }

}
