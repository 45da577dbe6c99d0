/*
 * Holds abbreviation, description, symbol and rank as non-null strings read from "@"-prefixed JSON
 * keys.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class StatementType(
    @SerializedName("@abbreviation")
    val abbreviation: String,

    @SerializedName("@description")
    val description: String,

    @SerializedName("@symbol")
    val symbol: String,

    @SerializedName("@rank")
    val rank: String,
)
