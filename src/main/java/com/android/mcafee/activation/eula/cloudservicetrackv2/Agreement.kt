/*
 * Models one agreement entry as Gson maps it from JSON, with each property bound by
 * @SerializedName to a key of the same name.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import com.google.gson.annotations.SerializedName

/**
 * Data.agreements holds a list of these, and every field here is a String, version included.
 */
data class Agreement(
    @SerializedName("acceptanceType")
    val acceptanceType: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("agreementRefId")
    val agreementRefId: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("displayType")
    val displayType: String,
    @SerializedName("legalResponseRefId")
    val legalResponseRefId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: String
)
