/*
 * Holds the shared string keys and values for VPN broadcasts and events. It covers two broadcast
 * action names, the EVENT_TYPE key and its event values, the status, data and success keys,
 * setting ids, and keys for app name, icon and package.
 */
package com.zenrivio.vpn.utils

object Constants {
    const val BROADCAST_ACTION_VPN_START = "com.zenrivio.pps.vpn.start"
    const val BROADCAST_ACTION_APP_LIST_ITEM = "com.zenrivio.pps.vpn.app_list_item"

    const val EVENT_TYPE: String = "event_type"
    /**
     * Distinct values for EVENT_TYPE
     */
    const val EVENT_VALUE_NO_NETWORK = "NO_NETWORK"
    const val EVENT_VALUE_NO_VPN_OVER_CELLULAR_NETWORK = "NO_VPN_OVER_CELLULAR_NETWORK"
    const val EVENT_VALUE_CONNECTING = "CONNECTING"
    const val EVENT_VALUE_INITIALIZING = "INITIALIZING"
    const val EVENT_VALUE_CONNECTED = "CONNECTED"
    const val EVENT_VALUE_DISCONNECTED = "DISCONNECTED"
    const val EVENT_VALUE_ERROR = "ERROR"
    const val EVENT_VALUE_PERMISSION_NEEDED = "PERMISSION_NEEDED"
    const val EVENT_VALUE_PERMISSION_DECLINED = "PERMISSION_DECLINED"
    const val EVENT_VALUE_PERMISSION_GIVEN = "PERMISSION_GIVEN"
    const val EVENT_VALUE_SELECTED_COUNTRY = "EVENT_VALUE_SELECTED_COUNTRY"

    const val STATUS = "status"

    const val DATA = "data"

    const val SUCCESS = "success"

    const val TURN_ON_WHEN_VPN_NEED_ID = "Turn_On_When_Vpn_Need"

    const val ALL_THE_TIME_VPN_ID = "All_The_Time_VPN"

    private const val APP_NAME_KEY = "Name"
    /**
     * APP_NAME, APP_ICON and PACKAGE_NAME are getters over private constants, so unlike the const
     * vals they are not compile-time constants and cannot be used where one is required, such as
     * annotation arguments.
     */
    val APP_NAME get() = APP_NAME_KEY

    private const val APP_ICON_KEY = "Icon"
    val APP_ICON get() = APP_ICON_KEY

    private const val PACKAGE_NAME_KEY = "Package"
    val PACKAGE_NAME get() = PACKAGE_NAME_KEY

    const val WI_FI_WEAK_SECURITY_ID = "Weak_Wifi_Security"

}
