package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class InquiryDate(
    @SerializedName("$")
    var `$`: String? = null
)
