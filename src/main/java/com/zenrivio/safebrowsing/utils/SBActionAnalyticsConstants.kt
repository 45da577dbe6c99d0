/*
 * Holds the string values used in SB analytics: pps_ event ids, outcome labels such as success and
 * deny, screen names, and two further event names. They are companion vals, read from Kotlin as
 * SBActionAnalyticsConstants.NAME.
 */
package com.zenrivio.safebrowsing.utils

class SBActionAnalyticsConstants{
    companion object{
        val SB_INSTALLATION_START = "pps_sb_setup_start"
        val SB_UPGRADE_PLAN = "pps_upgrade_plan"
        val SB_PRIVACY_DISCLOSURE = "pps_sb_setup_privacy_disclosure"
        val SB_VPN_PERMISSION = "pps_sb_setup_vpn_permission"
        val SB_INSTALLATION_CANCEL = "pps_sb_setup_cancel"
        val SB_INSTALL_COMPLETE = "pps_sb_setup_complete"
        /**
         * Unlike the other event ids, this value has capitals and spaces rather than the pps_
         * snake_case form.
         */
        val INSECURE_WIFI_ALERT = "Insecure Wifi alert"


        val SUCCESS = "success"
        val FAIL = "failure"
        val ACCEPT = "accept"
        val DENY = "deny"
        val ALLOW = "allow"
        val NOT_ALLOWED = "not_allowed"
        val ON = "on"
        val OFF = "off"
        val NEW = "new"

        val SB_SCREEN_PERMISSION = "sb_permission_detail"
        val SB_SCREEN_SUCCESS = "sb_offboard"
        val SB_PRIVACY_DETAIL = "sb_privacy_notice_detail"
        val SB_PERMISSION_DIALOG = "sb_permission_dialog"
        val SB_PERMISSION_TOAST = "sb_permission_toast"

        val PPS_SCREEN_EVENT_SB_SETUP_COMPLETE = "pps_screen_event_sb_setup_complete"
        val PPS_DASHBOARD_MANUAL_SB_TAP = "pps_dashboard_manual_sb_tap"
    }
}
