/*
 * Pairs a currency with an amount, filled from the matching JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(
    @SerializedName("currency")
    var currency: String,
    @SerializedName("amount")
    var amount: Double
): Parcelable
