package com.android.mcafee.common.utils

/**
 * Lists flow kinds; five of them have lowercase string counterparts in CommonConstants.
 */
enum class FlowType {
    ONBOARDING, VPN, WIFI, WIFI_SCAN_START, AV, AV_CELEBRATION, WIFI_SETTING
}
