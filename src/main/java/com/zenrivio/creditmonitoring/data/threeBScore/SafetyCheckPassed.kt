package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class SafetyCheckPassed (
    @SerializedName("$")
    var `$`: String? = null
)
