/*
 * Gson maps the JSON keys "@abbreviation", "@description", "@symbol" and "@rank" into four
 * required string properties.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class NameType(
    @SerializedName("@abbreviation")
    var abbreviation: String,
    @SerializedName("@description")
    var description: String,
    @SerializedName("@symbol")
    var symbol: String,
    @SerializedName("@rank")
    var rank: String
)
