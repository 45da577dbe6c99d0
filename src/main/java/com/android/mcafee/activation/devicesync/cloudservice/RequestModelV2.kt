/*
 * Holds one device's status as a JSON request body, with Gson mapping each property to the
 * snake_case key in its SerializedName annotation. It groups device identity, nested onboarding
 * and preinstall data, install status, a timestamp, and, for each feature, a setup flag paired
 * with a Long time of last completion or enabling. As a data class it gives value equality and
 * copy over all these fields.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * The defaults for device_type and device_os apply only when Kotlin callers omit those arguments.
 * The Long and Boolean fields cannot be null, so they are always written. Null nullable fields,
 * such as mms_to_m1a until it is assigned, are left out under Gson's default settings.
 */
data class RequestModelV2(
    @SerializedName("device_name")
    val device_name: String?,

    @SerializedName("device_type")
    val device_type: String? = "phone",

    @SerializedName("device_os")
    val device_os: String? = "android",

    @SerializedName("device_os_version")
    val device_os_version: Int?,

    @SerializedName("device_model")
    val device_model: String?,

    @SerializedName("device_brand_name")
    val device_brand_name: String?,

    @SerializedName("device_hardware_id")
    val device_hardware_id: String?,


    @SerializedName("device_number")
    val device_number: String?,

    @SerializedName("oobe_data")
    val oobe_data: Oobe_data?,

    @SerializedName("preinstall_data")
    val preinstall_data: Preinstall_data?,

    @SerializedName("app_install_status")
    val app_install_status: String?,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("vpn_setup")
    val vpn_setup: Boolean,


    @SerializedName("vpn_last_completed_on")
    val vpn_last_completed_on: Long,

    @SerializedName("wifi_scan_setup")
    val wifi_scan_setup: Boolean,


    @SerializedName("wifi_scan_last_completed_on")
    val wifi_scan_last_completed_on: Long,

    @SerializedName("av_scan_setup")
    val av_scan_setup: Boolean,


    @SerializedName("av_scan_last_completed_on")
    val av_scan_last_completed_on: Long,

    @SerializedName("safe_browsing_setup")
    val safe_browsing_setup: Boolean,


    @SerializedName("safe_browsing_last_completed_on")
    val safe_browsing_last_completed_on: Long,

    @SerializedName("location_permissions_enabled")
    val location_permissions_enabled: Boolean,


    @SerializedName("location_permissions_last_enabled_on")
    val location_permissions_last_enabled_on: Long,

    @SerializedName("mms_to_m1a")
    var mms_to_m1a: Boolean? = null

)
