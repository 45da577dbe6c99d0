/*
 * String names for safe-browsing analytics: dashboard card, intro, privacy notice, permission,
 * offboarding and service-state screens and events, plus an error code. Each is a companion-object
 * property, so callers read it through the class name without creating an instance.
 */
package com.zenrivio.safebrowsing.utils

class SBAnalyticsConstants {

    companion object {
        var SB_DASHBOARD_CARD  =  "sb_dashboard_card"
        var SB_INTRO_NO_SUBSCRIPTION  = "sb_intro_no_subscription"
        var SB_INTRO = "sb_intro"
        var SB_PRIVACY_NOTICE =  "sb_privacy_notice"
        var SB_PRIVACY_NOTICE_DETAIL =  "sb_privacy_notice_detail"
        var SB_PERMISSION_BUTTON_DISABLE ="sb_permission_disable"
        var SB_PERMISSION = "sb_permission"
        var SB_PERMISSION_DETAIL = "sb_permission_detail"
        var SB_PERMISSION_DIALOG ="sb_permission_dialog"
        var SB_PERMISSION_TOAST ="sb_permission_toast"
        var SB_OFFBOARD = "sb_offboard"
        var SB_SERVICE_ON = "sb_service_on"
        var SB_SERVICE_OFF = "sb_service_off"
        var SB_SERVICE_NEW = "sb_service_new"

        /**
         * This error code is a String, not a number, like every other value here.
         */
        var SB_ERROR_CODE ="1000"
    }
}
