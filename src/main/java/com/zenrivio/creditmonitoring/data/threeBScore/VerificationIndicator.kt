/*
 * Describes one verification indicator that Gson fills from JSON keys starting with "@". Every
 * field is a nullable String defaulting to null, so a missing key stays null.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class VerificationIndicator(
    @field:SerializedName("@abbreviation")
    var abbreviation: String? = null,

    @field:SerializedName("@description")
    var description: String? = null,

    @field:SerializedName("@symbol")
    var symbol: String? = null,

    @field:SerializedName("@rank")
    var rank: String? = null,
)
