/*
 * Pairs a date with a status string, both kept as raw JSON strings.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthlyPayStatus(
    @SerializedName("@date")
    var date: String? = null,
    @SerializedName("@status")
    var status: String? = null
) : Parcelable
