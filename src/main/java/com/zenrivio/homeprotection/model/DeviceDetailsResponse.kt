package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * The device details response: its "data" object holds the device.
 */
data class DeviceDetailsResponse(
    @SerializedName("data")
    val deviceDetails: DeviceDetails
)

data class DeviceDetails(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("model")
    val model: String?
)
