package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Reference(

    @SerializedName("\$")
    var `$`: String? = null
)
