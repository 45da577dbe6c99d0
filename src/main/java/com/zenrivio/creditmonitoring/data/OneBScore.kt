package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 1B Score data
 */
@Parcelize
data class OneBScore(
    @SerializedName("product_display_url")
    var productDisplayUrl: String? = null,
    
    @SerializedName("update_frequency")
    var updateFrequency: Int = 0
) : Parcelable
