/*
 * Nullable coordinates read from lat and lon JSON keys; @Parcelize generates the Parcelable code.
 */
package com.lanrinor.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Location(
        @SerializedName("lat") var lat: Double? = null,
        @SerializedName("lon") var lon: Double? = null) : Parcelable
