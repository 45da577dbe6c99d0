/*
 * Parcelable pair read from JSON product_display_url and update_frequency; missing keys leave the
 * URL null and frequency 0.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreeBReport(
    @SerializedName("product_display_url")
    var productDisplayUrl: String? = null,
    @SerializedName("update_frequency")
    var updateFrequency: Int = 0
) : Parcelable
