/*
 * Contract for the device id plus status and time values for location permission, VPN setup, Wi-Fi
 * scan, AV scan and safe-browsing setup. ProtectionScoreServiceImpl receives it.
 */
package com.android.mcafee.pscore.msging.providers

interface ExternalDataProvider {

    val deviceId: String

    val locationPermissionTime: Long

    val locationPermissionStatus: Boolean

    val vPNSetupStatus: Boolean

    val vPNSetupTime: Long

    val wifiScanStatus: Boolean

    val wifiScanTime: Long

    val avScanStatus: Boolean

    val avScanTime: Long

    val safeBrowsingSetupStatus: Boolean

    val safeBrowsingSetupTime: Long

}
