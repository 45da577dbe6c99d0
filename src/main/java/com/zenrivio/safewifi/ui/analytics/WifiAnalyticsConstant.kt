/*
 * Groups the strings used as analytics screen, event and action labels for the Wi-Fi scan flows,
 * plus two numeric limits. They are compile-time constants in a companion object, so callers
 * reference them through the class name without an instance.
 */
package com.zenrivio.safewifi.ui.analytics

class WifiAnalyticsConstant {
    companion object {
        const val EVENT_WIFI_SCAN_CANCEL: String = "pps_network_scan_cancel"

        // Wi-Fi main screen and home screen
        const val WIFI_SETUP_LANDING_SCREEN: String = "setup_landing_page"
        const val WIFI_SETUP_LOCATION_PERMISSION_SCREEN: String = "setup_location_permissions_request"
        /**
         * The value ends in an underscore, unlike the other names here, so it reads as a prefix
         * rather than a full screen name.
         */
        const val WIFI_SCAN_SETUP_QUICK_TOUR_SCREEN: String = "setup_quick_tour_value_"
        const val WIFI_SCAN_IN_PROGRESS_SCREEN: String = "scan_in_progress_checking_wifi"
        const val WIFI_SCAN_IN_PROGRESS_SCAN_MAIN_SCREEN: String = "scan_in_progress_main_screen"
        const val WIFI_SCAN_SETTINGS_NOTIFICATION_ON: String = "wifi_scan_settings_notification_on"
        const val WIFI_SCAN_SETTINGS_NOTIFICATION_OFF: String = "wifi_scan_settings_notification_off"

        // Wi-Fi scan result screen
        const val WIFI_SCAN_RESULT_OPEN_NETWORK: String = "scan_result_unsafe_network"
        /**
         * Holds the same text as WIFI_SCAN_COMPLETE_ATTACK_DETAILS, so events sent under either
         * constant cannot be told apart by this value.
         */
        const val WIFI_SCAN_RESULT_RISKY_NETWORK: String = "scan_complete_network_attack"
        const val WIFI_SCAN_RESULT_SAFE_NETWORK: String = "scan_result_safe_network"
        const val WIFI_SCAN_DISCONNECT_CONFIRM: String = "wifi_scan_disconnect_now_confirm"


        /**
         * These two are Int constants inferred from their literals, unlike the surrounding string
         * labels.
         */
        const val OPEN_WIFI_NOTIFICATION_COUNT = 3
        const val TRUSTED_WIFI_NETWORK_LIMIT = 100

        // Wi-Fi scan complete modal screen
        const val WIFI_SCAN_COMPLETE_SAFE_DETAILS: String = "scan_complete_safe_network"
        const val WIFI_SCAN_COMPLETE_UNSAFE_DETAILS: String = "scan_complete_unsafe_network"
        const val WIFI_SCAN_COMPLETE_ATTACK_DETAILS: String = "scan_complete_network_attack"

        // Push notifications
        const val NETWORK_ATTACK_NOTIFICATION: String = "network_attack_notification"
        const val SCAN_SETUP_NOTIFICATION: String = "scan_setup_notification"
        const val WIFI_SCAN_RESULT_SAFE_NETWORK_NOTIFICATION: String = "scan_network_notification_setup"
        /**
         * The value is a network-attack disconnect label, although the constant name speaks of an
         * unsafe network result; match sent data by the value.
         */
        const val WIFI_SCAN_RESULT_UNSAFE_NETWORK: String = "network_attack_disconnect_now"

        // Actions
        const val WIFI_SCAN_SETTINGS_AUTO_SCAN_ON: String = "wifi_scan_setting_auto_scan_on"
        const val WIFI_SCAN_SETTINGS_AUTO_SCAN_OFF: String = "wifi_scan_setting_auto_scan_off"


        /**
         * These four labels cover every pairing of a safe or unsafe network with the VPN enabled
         * or not enabled.
         */
        const val SAFE_NETWORK_VPN_ENABLED = "safe_network_vpn_enabled"
        const val SAFE_NETWORK_VPN_NOT_ENABLED = "safe_network_vpn_not_enabled"
        const val USAFE_NETWORK_VPN_ENABLED = "unsafe_network_vpn_enabled"
        const val UNSAFE_NETWORK_VPN_NOT_ENABLED = "unsafe_network_vpn_not_enabled"

    }


}
