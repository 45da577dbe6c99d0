/*
 * Gson maps JSON keys prefixed with "@" onto these nullable fields; rank stays a string, so
 * comparing it as a number needs parsing first.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class DisputeFlag(

    @SerializedName("@abbreviation")
    var abbreviation: String? = null,

    @SerializedName("@description")
    var description: String? = null,

    @SerializedName("@symbol")
    var symbol: String? = null,

    @SerializedName("@rank")
    var rank: String? = null
)
