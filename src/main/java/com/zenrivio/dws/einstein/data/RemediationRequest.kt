/*
 * Gson-mapped, Parcelable record of a breach reference, an asset id and a status string.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three fields are required, and none has a default.
 */
@Parcelize
data class RemediationRequest(
    @SerializedName("breach_ref_id")
    val breachRefId: String,

    @SerializedName("asset_public_id")
    val assetPublicId: String,

    @SerializedName("status")
    val status: String
) : Parcelable
