/*
 * Defines the string values for VPN analytics events and screen names, grouped by flow: setup,
 * overview, auto-connect and per-app protection. Each value is a property on a companion object,
 * so callers read it through the class name without creating an instance.
 */
package com.zenrivio.vpn.ui.utils

class VpnAnalyticsConstants {
    companion object {
        /* Vpn setup constants*/
        var PPS_VPN_SETUP_START = "pps_vpn_setup_start"
        var PPS_VPN_SETUP_CANCEL = "pps_vpn_setup_cancel"
        var PPS_VPN_SETUP_COMPLETE = "pps_vpn_setup_complete"
        var PPS_VPN_CONNECTED = "pps_vpn_connected"
        var MANUAL = "manual"
        var SUCCESS = "success"
        var DENY = "deny"
        var NOTIFICATION = "notification"
        var PROTECTION = "protection"
        var VPN = "vpn"
        var SECURITY = "security"
        var FAILURE = "failure"
        var SETUP_PERMISSIONS_DESCRIPTION = "setup_permissions_description"
        var SETUP_SYSTEM_PERMISSIONS_PROMPT = "setup_system_permissions_prompt"
        var SETUP_CONFIGURING = "setup_configuring"
        var SETUP_COMPLETE = "setup_complete"
        /**
         * Unlike its setup neighbours, this value has no setup_ prefix, so anything matching on
         * that prefix will not catch it.
         */
        var SETUP_LANDING_PAGE = "landing_page"
        var SETUP_PERMISSIONS_ALERT = "setup_permission_alert"
        var SETUP_DATA_DISCLOSURE = "setup_permissions_description_and_data_disclosure"
        var SETUP_ERROR_RETRY = "setup_error_retry"
        var SETUP_ERROR_FAILED = "setup_error_failed"
        /**
         * These values say enabled and not_enabled, while the names say ENABLED and DISBALED.
         */
        var SETUP_AUTO_CONNECT_ENABLED = "auto_connect_enabled"
        var SETUP_AUTO_CONNECT_DISBALED = "auto_connect_not_enabled"

        var QUICK_TOUR = "quick_tour"
        var OVERVIEW ="overview"
        var BENEFITS = "benefits"
        var OVERVIEW_VPN_BANDWIDTH_DISCONNECTED = "overview_data_bar_disconnected"
        var OVERVIEW_VPN_BANDWIDTH_CONNECTED = "overview_data_bar_connected"
        var OVERVIEW_VPN_BANDWIDTH_OUT_OF_DATA = "overview_out_of_data"

        /* PPS Service card */
        var SERVICE_CARD_OUT_OF_DATA = "service_card_out_of_data"

        /* PPS Network attack alert tips screen*/
        var NETWORK_ATTACK_SAFETY_TIPS = "network_attack_safety_tips"

        /* PPS network attack alert turn off vpn constants*/
        var NETWORK_ATTACK_WIFI_DISCONNECTED_CONFIRMATION = "network_attack_wifi_disconnected_confirmation"

        /*PPS Vpn auto connect constants*/
        var AUTO_CONNECT_POP_UP_ENABLED = "auto_connect_enabled_popup"
        /**
         * These values add a _popup suffix to the setup auto-connect values above, so the two
         * events stay distinct strings.
         */
        var AUTO_CONNECT_POP_UP_DISABLED = "auto_connect_not_enabled_popup"
        /**
         * Despite the LOCATION_ names, these values all share the auto_connect_permissions prefix.
         */
        var LOCATION_PERMISSION_REQUEST = "auto_connect_permissions_request"
        var LOCATION_PERMISSION_ALERT = "auto_connect_permissions_alert"
        var LOCATION_PERMISSION_REQUEST_DEVICE_SETTING =
            "auto_connect_permissions_request_device_settings"

        /* PPS App level protection issue priority constants*/
        var DISABLE_VPN_PER_APP_SCREEN = "settings_app_level_protection_overview"
        var DISABLE_VPN_PER_APP_RESTART_SCREEN = "settings_app_level_protection_restart"
        var DISABLE_VPN_PER_APP_SETTING_APPLIED = "settings_app_level_protection_change_applied"
        var DISABLE_VPN_PER_APP_NO_VPN_CONNECTION  = "settings_app_level_protection_no_vpn_connection"

        /* PPS App level protection VPN unavailable screen*/
        var  VPN_PROTECTION_UNAVAILABLE_SCREEN = "settings_disable_information"

        /* PPS Auto connect analytics constants*/
        var VPN_AUTO_CONNECT_SETUP_COMPLETE = "pps_screen_event_vpn_auto_connect_setup_complete"
    }
}
