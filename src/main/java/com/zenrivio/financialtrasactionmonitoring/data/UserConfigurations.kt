/*
 * Pairs an entity type with its Thresholds list, mapped from JSON keys by Gson and parcelable for
 * Android Bundles.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserConfigurations(
    @SerializedName("entityType")
    var entityType: String,
    @SerializedName("threshold")
    var threshold: List<Thresholds>
) : Parcelable
