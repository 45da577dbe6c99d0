package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class SocialSecurityNumber(
    @SerializedName("\$")
    var `$`: String? = null
)
