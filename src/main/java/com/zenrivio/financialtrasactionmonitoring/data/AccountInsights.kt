/*
 * Parcelable holder of an account's name, type and remediation status, mapped by Gson field names,
 * with every field nullable and defaulting to null.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInsights(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("remediationStatus")
    var remediationStatus: String? = null,
) : Parcelable
