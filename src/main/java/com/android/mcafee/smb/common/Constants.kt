/*
 * Holds shared string constants for agent identifiers, uppercase command status values,
 * configuration-page deep-link names and labels for security and VPN settings.
 */
package com.android.mcafee.smb.common

object Constants {
    const val X_MCAFEE_AGENT = "M1A"
    const val X_MCAFEE_AGENT_OS = "android"
    const val M1A_ANDROID = "M1A_ANDROID"
    /**
     * These status strings are uppercase, unlike the lowercase ResponseStates values, so the two
     * sets are not interchangeable in string comparisons.
     */
    const val FETCHED = "FETCHED"
    const val EXECUTED = "EXECUTED"
    const val SUCCESS = "SUCCESS"
    const val FAILED = "FAILED"
    const val EXPIRED = "EXPIRED"
    const val sbConfigNotifyDeepLink = "SAFE_BROWSING_CONFIGURATION_PAGE"
    const val vpnConfigNotifyDeepLink = "VPN_CONFIGURATION_PAGE"
    const val deviceSecConfigNotifyDeepLink = "DEVICE_SECURITY_CONFIGURATION_PAGE"
    const val wifiScanConfigNotifyDeepLink = "WIFI_SCAN_CONFIGURATION_PAGE"
    /**
     * These two values equal DeviceSecurityStates.BIOMETRIC and DEVICE_CREDENTIAL. Changing one
     * copy alone would make equality checks between them fail.
     */
    const val biometric = "biometric"
    const val deviceCredential = "device_credential"

    const val weak_Wifi_Security = "Weak_Wifi_Security"
    const val all_The_Time_VPN = "All_The_Time_VPN"
    const val turn_On_When_Vpn_Need = "Turn_On_When_Vpn_Need"
}
