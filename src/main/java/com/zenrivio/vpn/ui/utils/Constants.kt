/*
 * Holds shared string keys and integer codes as compile-time constants, plus two mutable vars, all
 * in one process-wide object.
 */
package com.zenrivio.vpn.ui.utils

object Constants {

    const val VPN_APP_LIST = "app_list"
    /**
     * Same string as the fastest-server key in CountryFlagUtils.countryMap.
     */
    const val FAS = "fas"
    const val VPN_EXEMPTED_APPS = "exempted_apps"
    /**
     * The protection states take the distinct values 0, 1 and 2, and EMPTY at 3 does not collide
     * with them.
     */
    const val APP_PROTECTED = 0
    const val APP_NOT_PROTECTED = 1
    const val APP_PROTECTION_NOT_AVAILABLE = 2
    const val COUNTRY_NAME = "countryName"
    const val CITY_NAME = "cityName"
    const val TURN_ON_WHEN_VPN_NEED_ID = "Turn_On_When_Vpn_Need"
    const val WI_FI_WEAK_SECURITY_ID = "Weak_Wifi_Security"
    const val ALL_THE_TIME_VPN_ID = "All_The_Time_VPN"
    const val PACKAGE_IDS = "package_id"
    const val IS_FROM_VPN_SETUP_FLOW = "isFromVPNSetupFlow"
    const val IS_FROM_VPN_PROTECT_ME_FLOW = "isFromVPNProtectMeFlow"
    const val VPN_OFF_SCREEN_NAME = "vpn_off"
    const val LOCATION_PERMISSION_STATUS = "Location_Permission_Status"
    const val LOCATION_PERMISSION_SCREEN = "Location_Permission_Screen"
    const val EMPTY = 3
    const val VPN_SETUP_FROM_DASHBOARD = 0
    const val VPN_SETUP_FROM_SERVICES = 1
    const val TOAST = "toast"
    const val BOTTOM_SHEET = "bottom_sheet"
    const val DETAILS = "details"

    /**
     * Unlike the const vals, these are vars, so any code can change them, and they start again
     * from these values in each new process.
     */
    var LOCATION_PERMISSION_REQUEST_CODE = 1001

    var vpnSetupTryCount = 0
}
