/*
 * Carries a dataset's name, status, update eligibility and update times, all kept as raw strings
 * with no date parsing, and is parcelable through Parcelize.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All six fields are non-null Strings with no defaults, so Kotlin callers must supply every one.
 */
@Parcelize
data class Dataset(
    @SerializedName("name")
    var name: String,
    @SerializedName("additionalStatus")
    var additionalStatus: String,
    @SerializedName("updateEligibility")
    var updateEligibility: String,
    @SerializedName("lastUpdated")
    var lastUpdated: String,
    @SerializedName("lastUpdateAttempt")
    var lastUpdateAttempt: String,
    @SerializedName("nextUpdateScheduled")
    var nextUpdateScheduled: String
):Parcelable
