/*
 * Request body for adding an asset. Gson writes each property under its @SerializedName key, and
 * Parcelize generates the Parcelable code so the request can travel in a Bundle.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddAssetRequest(
    @SerializedName("asset_type")
    val type: String,
    @SerializedName("asset_value")
    val value: Value,
    @SerializedName("label")
    val label: String?,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("flow")
    val flow: String? = null
) : Parcelable
