/*
 * Request body pairing a device and functionality with Contract entries.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import com.google.gson.annotations.SerializedName

/**
 * Its keys match those in Data, so request and response share names.
 */
data class RequestModel(
    @SerializedName("actionTime")
    val actionTime: Long,
    @SerializedName("agreements")
    val agreements: List<Contract>,
    @SerializedName("deviceRefId")
    val deviceRefId: String,
    @SerializedName("functionality")
    val functionality: String
)
