/*
 * Gson request body for enrolling a device, carrying a provisioning identifier plus the agent
 * version, device details and a source.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * The property provisionId is written under the JSON key provisioningId; every other key matches
 * its property name, so renaming a property does not change the JSON.
 */
data class EnrollRequestModel(
    @SerializedName("provisioningId")
    val provisionId: String,
    @SerializedName("agentVersion")
    val agentVersion: String,
    @SerializedName("deviceRefId")
    val deviceRefId: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("deviceOs")
    val deviceOs: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceOsVersion")
    val deviceOsVersion: String,
    @SerializedName("deviceManufacturer")
    val deviceManufacturer: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("source")
    val source: String

) {

}
