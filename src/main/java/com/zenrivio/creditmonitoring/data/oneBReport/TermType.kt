/*
 * Gson model for a coded term with its abbreviation, description, symbol and rank, each read from
 * an "@"-prefixed JSON key. All four are nullable strings, so rank is kept as text rather than a
 * number.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class TermType(
    @SerializedName("@abbreviation")
    var abbreviation: String? = null,

    @SerializedName(value = "@description")
    var description: String? = null,

    @SerializedName("@symbol")
    var symbol: String? = null,

    @SerializedName(value = "@rank")
    var rank: String? = null,
)
{
    override fun toString(): String {
        return "TermType(abbreviation=$abbreviation, description=$description, symbol=$symbol, rank=$rank)"
    }
}
