/*
 * Parcelable Gson response wrapping a list of Alerts entries.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * The alerts list starts empty rather than null.
 */
@Parcelize
data class CreditAlertListResponse(
    @SerializedName("alerts")
    var alerts: ArrayList<Alerts> = arrayListOf()
) : Parcelable
