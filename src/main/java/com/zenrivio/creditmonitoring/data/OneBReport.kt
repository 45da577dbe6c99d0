/*
 * Holds a product display URL and an update frequency read from JSON, passable as a Parcelable.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a missing update_frequency stays 0.
 */
@Parcelize
data class OneBReport(
    @SerializedName("product_display_url")
    var productDisplayUrl: String? = null,
    @SerializedName("update_frequency")
    var updateFrequency: Int = 0
) : Parcelable
