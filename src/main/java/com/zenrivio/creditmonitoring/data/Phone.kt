package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Phone object
 */
@Parcelize
data class Phone(
    @SerializedName("number")
    var number: String? = null,
    
    @SerializedName("country_code")
    var countryCode: String? = null
) : Parcelable
