/*
 * Wraps one Gson-parsed count; @Parcelize generates the Parcelable code so it can pass through
 * Bundles.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FtmSuspiciousTransactionsCountResponseModel(
    @SerializedName("count")
    var count: Int
) : Parcelable
