/*
 * Carries one insight record, parsed from JSON by Gson and made parcelable by Parcelize.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers must handle any absent value.
 */
@Parcelize
data class Insights(
    @SerializedName("insightName") var insightName: String? = null,
    @SerializedName("createdDate") var createdDate: String? = null,
    @SerializedName("isSuspicious") var isSuspicious: Boolean? = null,
    @SerializedName("previousTransactionAmount") var previousTransactionAmount: Double? = null


) : Parcelable
