/*
 * Gson request body that maps camelCase properties to snake_case JSON keys.
 */
package com.zenrivio.dws.einstein.data

import com.google.gson.annotations.SerializedName

/**
 * Only transactionId is optional; Gson leaves it out of the JSON when it is null unless
 * serializeNulls is enabled.
 */
data class PrivateBreachRequest(
    @SerializedName("asset_public_id") val assetPublicId: String,
    @SerializedName("asset_type") val assetType: String,
    @SerializedName("asset_value") val assetValue: String,
    @SerializedName("breach_ref_id") val breachRefId: String,
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("locale") val locale: String
)
