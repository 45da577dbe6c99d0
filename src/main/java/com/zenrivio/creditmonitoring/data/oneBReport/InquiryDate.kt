package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class InquiryDate(
    @SerializedName("$")
    var `$`: String? = null
)
