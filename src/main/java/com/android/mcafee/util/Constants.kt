/*
 * Holds shared constants in a companion object: bundle and intent keys, preference and tag names,
 * block-type labels, a plan name, split treatment values, and VPN limit and kill-switch keys.
 * Nearly all are const, so their values compile into callers.
 */
package com.android.mcafee.util

class Constants {

    companion object {
        const val RETRY = "RETRY"
        const val REINITIALISE = "reInitialise"
        const val NO_INTERNET_BUNDLE = "NO_INTERNET_BUNDLE"
        const val NET_AVAILABLE = "NET_AVAILABLE"
        const val RETRY_BUNDLE = "RETRY_BUNDLE"
        const val PREFS = "SHARED_PREFS"
        const val SHOW_VPN_LIMIT_ALERT = "SHOW_VPN_AR_LIMIT_ALERT"
        const val TURN_ON_VPN = "TURN_ON_VPN"
        const val IS_REMOTE_FETCH_REQUIRED = "isRemoteFetchRequired"
        const val DECREMENT_COUNT = "decrementCount"
        const val INCREMENT_COUNT = "incrementCount"
        const val EXTRA_DATA = "EXTRA_DATA"
        const val SHOW_VPN_BOTTOM_SHEET = "shouldShowDashboardBottomSheet"
        const val APP_RATING = "APP_RATING"
        const val DEFAULT = "DEFAULT"
        const val VPN_HALF_LIMIT_NOTIFICATION = "VPN_HALF_LIMIT_NOTIFICATION"
        const val PERMISSION_GRANTED_PREVIOUS_SCREEN_KEY = "permission_granted_previous_screen"

        /**
         * Unlike the surrounding keys, this holds display text shown to the user rather than a
         * lookup key.
         */
        const val OTP_MULTIPLE_ATTEMPTS =
            "You've reached the maximum number of attempts. Please try to login again."

        //blacklisting
        const val APP_BLOCKING_TAG = "app_blocking"
        const val BLACK_LIST = "black_list"
        const val APP_BLOCK_SERVICE_URI = "app_block_service_uri"
        const val CHILD_NAME = "child_name"
        const val CHILD_AGE = "child_age"
        const val TAG_ID = "tag"
        const val WEB = "web"
        const val APP = "app"
        /**
         * These labels keep a trailing " -", so they differ from WEB and APP and do not match them
         * in string comparisons.
         */
        const val WEB_TYPE = "web -"
        const val APP_TYPE = "app -"
        const val APP_NAME = "AppName"
        const val PACKAGE_NAME = "PackageName"
        const val APP_BLOCK = "app_block"
        const val WEB_BLOCK = "web_block"
        const val AF_DEEPLINK = "AF_DEEPLINK"
        const val DEVICE_ADMIN_TAG = "device_admin"
        const val BATTERY_ACCESS_PERMISSION_ALLOW = "allow"
        const val BATTERY_ACCESS_PERMISSION_DENY = "deny"
        const val BATTERY_PERMISSION_FLOW = "battery_permission"
        const val ACCESSIBILITY_BLOCK = "accessibility_block"

        // Sync
        const val SYNC_SUBS = "sync_subs"

        // Plan Name
        const val ADVANCE_PLUS_PLAN_NAME = "MCFE+Adv"

        // Split Tags
        const val SPLIT_MCAFEE_PLUS_ADVANCE_PLAN_ON = "on"
        /**
         * Several split constants share the value "on", so a compared string cannot tell which
         * split it came from; only the comparison made with it gives it meaning.
         */
        const val SPLIT_HIGHER_PLAN_DISCOUNTED_PRICE_ON = "on"
        const val SPLIT_HIGHER_PLAN_DISCOUNTED_PRICE_OFF = "off"

        //App Ratings
        const val TOOLBAR_TITLE = "TOOLBAR_TITLE"

        /**
         * Declared val rather than const, so it is not a compile-time constant: Java reads it
         * through a companion getter, and it cannot appear in annotations.
         */
        val SUB_DECONF = "SubDeconf"

        // App Flow OFF ON
        const val SPLIT_NORTHSTAR_ON = "on"
        const val SPLIT_NORTHSTAR_OFF = "off"

        //App Freeze Tag Name
        const val ACCOUNT_FREEZE_ENABLED = "enabled"

        /**
         * -1 lies outside any real limit and marks the unlimited case, so it must be checked
         * before the limit is treated as a count.
         */
        const val VPN_LIMIT_UNLIMITED = -1

        const val IS_PROVISION_ID_CHANGED = "is_provision_id_changed"

        const val STICKY_NOTIFICATION = "sticky_notification"

        const val KILL_SWITCH_RESTART_VPN_STATUS = "kill_switch_restart_vpn_status"
        const val KILL_SWITCH_RESTART_VPN_RESPONSE = "kill_switch_restart_vpn_response"
        const val SAFE_RECONNECT_DISMISS_ERROR_DIALOG = "safe_reconnect_dismiss_error_dialog"
    }
}
