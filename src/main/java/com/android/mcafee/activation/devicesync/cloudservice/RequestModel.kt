/*
 * Gson request body for the v1 DeviceSyncApi PUT, carrying app and user identifiers, device
 * details and an optional product list.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class RequestModel(
    @SerializedName("csp_app_id")
    val cspAppId: String,
    @SerializedName("user_provision_id")
    val userProvisionId: String,
    @SerializedName("user_global_reference_id")
    val userGlobalReferenceId: String,
    @SerializedName("device.device_name")
    val deviceName: String?,
    @SerializedName("device.device_type")
    val deviceType: String,
    @SerializedName("device.os_platform")
    val devicePlatform: String,
    @SerializedName("device.os_version")
    val deviceOSVersion: String?,
    @SerializedName("device.manufacturer_model")
    val deviceManufacturerModel: String,
    @SerializedName("device.manufacturer_name")
    val deviceManufacturerName: String,
    @SerializedName("device.os_locale")
    val deviceOsLocale: String,
    @SerializedName("device.hardware_id")
    val deviceHardwareId: String? = null,
    @SerializedName("device.deviceid")
    val deviceId: String? = null,
    @SerializedName("products")
    val products: List<Products>? = null
)
