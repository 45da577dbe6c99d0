/*
 * Models one agreement entry for a request, keyed for Gson by @SerializedName.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import com.google.gson.annotations.SerializedName

/**
 * RequestModel.agreements holds these, without Agreement's reference ids or createdBy.
 */
data class Contract(
    @SerializedName("acceptanceType")
    val acceptanceType: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("displayType")
    val displayType: String,
    @SerializedName("functionality")
    val functionality: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: String
)
