package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class OriginalData(
    @SerializedName("\$")
    var `$`: String? = null
)
