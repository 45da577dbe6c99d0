/*
 * Holds breach and remediation lists read from snake_case JSON keys, and can be passed between
 * components.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both lists are nullable, so callers must handle a missing list.
 */
@Parcelize
data class BreachDetailResponse(
    @SerializedName("breach_info") val breachInfo: List<BreachInfo>?,
    @SerializedName("remediation_info") val remediationInfo: List<RemediationInfo>?
) : Parcelable
