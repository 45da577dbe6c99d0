/*
 * Request body reporting, for each protection feature and for location permission, a setup flag
 * paired with a Long time of last completion or enabling, plus an overall timestamp.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values set the JSON keys, so isWiFiScanned is sent as wifi_scan_setup, and
 * renaming a property leaves the payload unchanged.
 */
data class UserActionRequestModel(
    @SerializedName("timestamp")
    val timeStamp: Long,

    @SerializedName("vpn_setup")
    val isVPNEnabled: Boolean,

    @SerializedName("vpn_last_completed_on")
    val vpnLastEnabled: Long,

    @SerializedName("wifi_scan_setup")
    val isWiFiScanned: Boolean,

    @SerializedName("wifi_scan_last_completed_on")
    val wifiLastScanned: Long,

    @SerializedName("av_scan_setup")
    val isAvScanned: Boolean,

    @SerializedName("av_scan_last_completed_on")
    val avLastScanned: Long,

    @SerializedName("safe_browsing_setup")
    val isSafeBrowsingEnabled: Boolean,

    @SerializedName("safe_browsing_last_completed_on")
    val safeBrowsingLastEnabled: Long,

    @SerializedName("location_permissions_enabled")
    val isLocationPermissionEnabled: Boolean,

    @SerializedName("location_permissions_last_enabled_on")
    val locationPermissionLastEnabled: Long
)
