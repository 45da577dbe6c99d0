/*
 * Remediation record for one breach and asset, parsed by Gson and Parcelable for passing between
 * Android components.
 */
package com.zenrivio.dws.einstein.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * remediationStatus alone has no default, so Kotlin callers must always pass it.
 */
@Parcelize
data class RemediationInfo(
    @SerializedName("breach_ref_id")
    val breachRefId: String = "",
    @SerializedName("asset_public_id")
    val assetPublicId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("status_date")
    val statusDate: String = "",
    @SerializedName("remediation_status")
    val remediationStatus: RemediationStatus
) : Parcelable
