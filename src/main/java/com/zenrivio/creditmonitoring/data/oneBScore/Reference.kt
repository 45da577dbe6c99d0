package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class Reference(
    @SerializedName("$")
    var `$`: String? = null
)
