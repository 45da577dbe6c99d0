/*
 * Holds descriptive attributes of a credit score's model, read by Gson from "@"-prefixed JSON
 * keys.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * rank is kept as a string.
 */
data class CreditScoreModel (
        @SerializedName("@abbreviation") var abbreviation: String? = null,
        @SerializedName("@description") var description: String? = null,
        @SerializedName("@symbol") var symbol: String? = null,
        @SerializedName("@rank") var rank: String? = null
)
