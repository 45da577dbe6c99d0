/*
 * Holds a raw parcelable country record that Gson reads from the iso, id, code, name, lat and lon
 * keys; Country's secondary constructor turns it into a Country.
 */
package com.lanrinor.sdk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryInternal(
    @SerializedName("iso")
    var iso: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("lat")
    var lat: Double = 0.0,

    @SerializedName("lon")
    var lon: Double = 0.0,

    var listOfRegions: List<Region> = listOf()
) : Parcelable
