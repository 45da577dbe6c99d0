package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One threshold of an insight's user configuration: its name (MINIMUM, CHANGE), value and value
 * type (AMOUNT, PERCENT).
 */
@Parcelize
data class Thresholds(
    @SerializedName("name")
    var name: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("type")
    var type: String
) : Parcelable
