/*
 * Defines the string ids of dashboard cards and answers questions about them; no state changes
 * after the object is set up. getOrder turns an id into a sort rank, where lower numbers come
 * first. It checks the main map, then the second map, and returns 999 for any id in neither. Each
 * predicate compares the id against a fixed set of ids, so adding a card means updating the maps
 * and the matching when branches together.
 */
package com.android.mcafee.ui.dashboard.cards

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CardId {
    const val NOTIFICATION_PERMISSION_CARD = "notification_permission_card"
    const val BREACH_LEARN_MORE = "breach_learn_more"
    const val VPN_LEARN_MORE = "vpn_learn_more"
    /**
     * Constant names and values differ (SAFE_WIFI is "wifi_education"), and lookups compare the
     * string values, so callers must pass the value.
     */
    const val SAFE_WIFI = "wifi_education"
    const val OPEN_WIFI_ALERT = "open_wifi_alert"
    const val RESOLVE_THREATS = "av_threat_detected"
    const val VSM_FILES_SCAN_NOT_DONE = "av_file_scan_not_done"
    const val VSM_SCAN_NOT_DONE = "av_scan_not_done"
    const val ADD_VPN_RECOMMENDED = "add_vpn_recommended"
    const val ADD_BREACHES_EMAIL_VERIFIED_CARD = "email_verification_breaches_found"
    const val ADD_NO_BREACHES_EMAIL_VERIFIED_CARD = "email_verification_no_breaches_found"
    const val EMAIL_VALIDATION = "onboard_dws_skipped"
    const val MONITOR_NEW_EMAIL = "monitor_new_email"
    const val SAFE_WIFI_SETUP = "wifi_scan_recommended"
    const val ACCOUNT_BREACHED = "account_breached"
    const val ADD_VPN_LOCATION_PERMISSION_CARD = "add_vpn_location_permission_card"
    const val UNSAFE_WIFI_ALERT = "unsafe_wifi_alert"
    const val CREDIT_ALERT = "credit_monitor_alert"
    const val PERSONAL_DATA_CLEANUP_REVIEW = "personal_data_cleanup_review_card"
    const val PERSONAL_DATA_CLEANUP_SETUP = "personal_data_cleanup_setup_card"
    const val PROTECT_NEW_DEVICE = "protect_new_device"
    const val PARENTAL_CONTROL = "parental_control"
    const val ADD_NOTIFICATION_PERMISSION = "add_notification_permission"
    const val ADD_LOCATION_PERMISSION_CARD_VPN_SETUP = "add_location_permission_card_vpn_setup"
    const val SUBSCRIPTION_UPGRADE = "subscription_trial_to_paid"
    const val BREACH_SMS_NOTIFICATION = "breach_sms_notification"
    const val CREDIT_MONITORING_SETUP = "setup_credit_monitoring"
    /**
     * The seven SMB ids appear in neither rank map nor in isPresent, so getOrder gives them 999
     * and isPresent gives false.
     */
    const val SMB_SAFE_BROWSING_CARD = "smb_safe_browsing_card"
    const val SMB_AV_CARD = "smb_av_card"
    const val SMB_VPN_CARD = "smb_vpn_card"
    const val SMB_NOTIFICATION_CARD = "smb_notification_card"
    const val SMB_DEVICE_CHECK_CARD = "smb_device_check_card"
    const val SMB_DATA_BREACH_CARD = "smb_data_breach_card"
    const val SMB_SAFE_WIF_CARD = "smb_safe_wif_card"
    const val CREDIT_SCORE = "credit_score"
    const val IDENTITY_INSURANCE_RESTORATION ="identity_insurance_restoration"
    const val EXPLORE_NEW_FEATURES ="explore_new_features"
    const val CREDIT_FREEZE_CARD ="freeze_account_learn_more"
    const val SB_SETUP ="safe_browsing_setup_not_done"

    /**
     * Entries are not listed in rank order: IDENTITY_INSURANCE_RESTORATION at 48 comes last here
     * but sorts between PERSONAL_DATA_CLEANUP_REVIEW (40) and UNSAFE_WIFI_ALERT (50). No rank is
     * shared between this map and fallbackOrders, so only unranked ids tie, at 999.
     */
    private val orders: Map<String, Int> =
        mapOf(
            NOTIFICATION_PERMISSION_CARD to 0,
            EXPLORE_NEW_FEATURES to 10,
            CREDIT_ALERT to 20,
            PERSONAL_DATA_CLEANUP_SETUP to 30,
            PERSONAL_DATA_CLEANUP_REVIEW to 40,
            UNSAFE_WIFI_ALERT to 50,
            RESOLVE_THREATS to 60,
            ADD_LOCATION_PERMISSION_CARD_VPN_SETUP to 86,
            OPEN_WIFI_ALERT to 100,
            SB_SETUP to 140,
            SAFE_WIFI to 150,
            PARENTAL_CONTROL to 160,
            BREACH_LEARN_MORE to 170,
            VPN_LEARN_MORE to 180,
            VSM_SCAN_NOT_DONE to 190,
            SAFE_WIFI_SETUP to 200,
            ADD_VPN_LOCATION_PERMISSION_CARD to 210,
            ADD_VPN_RECOMMENDED to 220,
            CREDIT_SCORE to 240,
            EMAIL_VALIDATION to 270,
            CREDIT_MONITORING_SETUP to 280,
            VSM_FILES_SCAN_NOT_DONE to 290,
            CREDIT_FREEZE_CARD to 300,
            ADD_NOTIFICATION_PERMISSION to 310,
            IDENTITY_INSURANCE_RESTORATION to 48,
        )

    // Orders looked up when a card is not in the main order map
    private val fallbackOrders =
        mapOf(
            ACCOUNT_BREACHED to 70,
            SUBSCRIPTION_UPGRADE to 110,
            ADD_BREACHES_EMAIL_VERIFIED_CARD to 250,
            ADD_NO_BREACHES_EMAIL_VERIFIED_CARD to 260,
            PROTECT_NEW_DEVICE to 320,
            BREACH_SMS_NOTIFICATION to 330,
            MONITOR_NEW_EMAIL to 340,
        )

    /**
     * Example: "credit_score" is found in orders and gives 240. "account_breached" is missing from
     * orders, so it falls through to fallbackOrders and gives 70. "smb_av_card" is in neither map
     * and gives 999, so it sorts after every ranked card.
     */
    fun getOrder(cardName: String): Int = orders[cardName] ?: fallbackOrders[cardName] ?: 999

    /**
     * Returns true if the supplied [cardName] matches one of the educational topic
     * cards. Use this to check if a card is a learning card or not.
     *
     * @param cardName Represents the name of the card that we want to check
     * @return true if the card is a learning card or false if it is not a learning card.
     */
    fun isLearningCard(cardName: String): Boolean {
        // Only these three ids count as learning cards; any other string, including an empty one,
        // gives false.
        return (cardName == SAFE_WIFI || cardName == BREACH_LEARN_MORE ||
                cardName == VPN_LEARN_MORE
                )
    }

    /**
     * True only for the unsafe and open Wi-Fi alert ids.
     */
    fun isLocal(cardName: String): Boolean =
        cardName == UNSAFE_WIFI_ALERT || cardName == OPEN_WIFI_ALERT

    /**
     * Only SUBSCRIPTION_UPGRADE counts; it is ranked 110 through fallbackOrders.
     */
    fun isMonetizationCard(cardName: String) = cardName == SUBSCRIPTION_UPGRADE

    /**
     * Set of all card ids that the app can handle.
     */
    fun isPresent(cardName: String): Boolean = when (cardName) {
        // These 32 ids are exactly the keys of orders plus fallbackOrders, so isPresent is true
        // exactly when getOrder returns something other than 999.
        SAFE_WIFI,
        OPEN_WIFI_ALERT,
        NOTIFICATION_PERMISSION_CARD,
        IDENTITY_INSURANCE_RESTORATION,
        VSM_FILES_SCAN_NOT_DONE,
        VSM_SCAN_NOT_DONE,
        PROTECT_NEW_DEVICE,
        ADD_BREACHES_EMAIL_VERIFIED_CARD,
        PERSONAL_DATA_CLEANUP_REVIEW,
        SAFE_WIFI_SETUP,
        MONITOR_NEW_EMAIL,
        CREDIT_ALERT,
        CREDIT_SCORE,
        EXPLORE_NEW_FEATURES,
        ADD_VPN_RECOMMENDED,
        SB_SETUP,
        ADD_NOTIFICATION_PERMISSION,
        SUBSCRIPTION_UPGRADE,
        BREACH_SMS_NOTIFICATION,
        PARENTAL_CONTROL,
        ADD_VPN_LOCATION_PERMISSION_CARD,
        UNSAFE_WIFI_ALERT,
        BREACH_LEARN_MORE,
        ACCOUNT_BREACHED,
        CREDIT_MONITORING_SETUP,
        ADD_LOCATION_PERMISSION_CARD_VPN_SETUP,
        VPN_LEARN_MORE,
        EMAIL_VALIDATION,
        ADD_NO_BREACHES_EMAIL_VERIFIED_CARD,
        RESOLVE_THREATS,
        PERSONAL_DATA_CLEANUP_SETUP,
        CREDIT_FREEZE_CARD -> true
        else -> false
    }

    /**
     * set of CTAs that affects protection score
     */
    fun isProtectionScoreAvailable(cardName: String): Boolean = when (cardName) {
        // These 11 ids are a subset of isPresent. They include ACCOUNT_BREACHED and
        // PROTECT_NEW_DEVICE, which are ranked only through fallbackOrders.
        SAFE_WIFI,
        OPEN_WIFI_ALERT,
        VSM_FILES_SCAN_NOT_DONE,
        VSM_SCAN_NOT_DONE,
        PROTECT_NEW_DEVICE,
        SAFE_WIFI_SETUP,
        MONITOR_NEW_EMAIL,
        ADD_VPN_RECOMMENDED,
        SB_SETUP,
        ACCOUNT_BREACHED,
        EMAIL_VALIDATION -> true
        else -> false
    }
}
