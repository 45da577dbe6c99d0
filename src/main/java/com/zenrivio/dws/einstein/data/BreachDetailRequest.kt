/*
 * Holds the breach and asset identifiers, plus optional OTP and transaction fields, which Gson
 * maps to snake_case JSON keys; Parcelize lets the request pass between Android components.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the two identifiers are required, and locale falls back to en-us when not given.
 */
@Parcelize
data class BreachDetailRequest(
    @SerializedName("breach_ref_id") val breachRefId: String,
    @SerializedName("asset_public_id") val assetPublicId: String,
    @SerializedName("asset_value") val assetValue: String? = null,
    @SerializedName("asset_type") val assetType: String? = null,
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("locale") val locale: String = "en-us"
) : Parcelable
