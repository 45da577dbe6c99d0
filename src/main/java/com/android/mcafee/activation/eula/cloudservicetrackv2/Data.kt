/*
 * Holds the payload inside ResponseModel: the agreement list plus user, device, client and
 * legal-response ids.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import com.google.gson.annotations.SerializedName

/**
 * actionTime is a Long, while every other scalar field here is a String.
 */
data class Data(
    @SerializedName("actionTime")
    val actionTime: Long,
    @SerializedName("agreements")
    val agreements: List<Agreement>,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("deviceRefId")
    val deviceRefId: String,
    @SerializedName("functionality")
    val functionality: String,
    @SerializedName("legalResponseRefId")
    val legalResponseRefId: String,
    @SerializedName("sourceClientId")
    val sourceClientId: String,
    @SerializedName("userRefId")
    val userRefId: String
)
