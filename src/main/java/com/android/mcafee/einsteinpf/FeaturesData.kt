/*
 * Parcelable feature record whose Gson @SerializedName keys match the JSON field names; only
 * category is nullable.
 */
package com.android.mcafee.einsteinpf

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesData(
    @SerializedName("asset_type") val asset_type: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("entitled") val entitled: String,
    @SerializedName("category") val category: String?,
    @SerializedName("name") val name: String,
    @SerializedName("exp_date") val exp_date: String,
    @SerializedName("version") val version: String,
    @SerializedName("treatment") val treatment: String,
) : Parcelable
