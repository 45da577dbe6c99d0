/*
 * Same JSON keys as ThreeBReport but a separate Parcelable type; missing keys give a null URL and
 * zero frequency.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreeBScore(
    @SerializedName("product_display_url")
    var productDisplayUrl: String? = null,
    @SerializedName("update_frequency")
    var updateFrequency: Int = 0,
) : Parcelable
