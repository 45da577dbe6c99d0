/*
 * Carries a status, an additional status and an as-of date, each a non-null string read from JSON
 * by Gson; the date stays unparsed text.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class  AutoRefresh (
    @SerializedName("status")
    var status: String,

    @SerializedName("additionalStatus")
    var additionalStatus: String,

    @SerializedName("asOfDate")
    var asOfDate:String



):Parcelable
