package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class CreditLimit (
        @SerializedName("$") var `$`: String? = null
)
