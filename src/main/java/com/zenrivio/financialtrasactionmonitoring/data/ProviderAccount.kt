/*
 * Maps a provider account object and its Dataset list from JSON via Gson.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-nullable and has no default, so constructing one needs all five values.
 */
@Parcelize
data class ProviderAccount(
    @SerializedName("id")
    var id: Int,
    @SerializedName("providerId")
    var providerId: Int,
    @SerializedName("status")
    var status: String,
    @SerializedName("requestId")
    var requestId: String,
    @SerializedName("dataset")
    var dataset: List<Dataset>
) : Parcelable
