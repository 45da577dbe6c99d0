/*
 * Wraps the score and report sections of one JSON response. Gson maps them from keys that start
 * with a digit and so cannot be Kotlin names.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A missing key keeps its empty default object, while an explicit JSON null sets the property to
 * null.
 */
@Parcelize
data class CreditReportResponse(
    @SerializedName("1B_SCORE")
    var oneBScore: OneBScore? = OneBScore(),
    @SerializedName("1B_REPORT")
    var oneBReport: OneBReport? = OneBReport(),
    @SerializedName("3B_REPORT")
    var threeBReport: ThreeBReport? = ThreeBReport(),
    @SerializedName("3B_SCORE")
    var threeBScore: ThreeBScore? = ThreeBScore()
) : Parcelable
