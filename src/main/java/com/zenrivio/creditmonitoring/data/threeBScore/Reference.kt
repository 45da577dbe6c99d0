package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Reference(
    @SerializedName("$")
    var `$`: String? = null
)
