package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Data model holds fields of a bankruptcy record.
 */
data class Bankruptcy (
    @SerializedName("@courtNumber")
    val courtNumber: String,

    @SerializedName("@division")
    val division: String,

    @SerializedName("@assetAmount")
    val assetAmount: String,

    @SerializedName("@dateResolved")
    val dateResolved: String,

    @SerializedName("@exemptAmount")
    val exemptAmount: String,

    @SerializedName("@liabilityAmount")
    val liabilityAmount: String,

    @SerializedName("@trustee")
    val trustee: String,

    @SerializedName("@company")
    val company: String,

    @SerializedName("@thirdParty")
    val thirdParty: String,
)
