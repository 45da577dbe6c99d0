/*
 * Holds one account-condition entry that Gson fills from JSON keys prefixed with "@". All four
 * values, rank included, are kept as nullable strings.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class AccountCondition(
    @field:SerializedName("@abbreviation")
    var abbreviation: String? = null,

    @field:SerializedName("@description")
    var description: String? = null,

    @field:SerializedName("@symbol")
    var symbol: String? = null,

    @field:SerializedName("@rank")
    var rank: String? = null
) {
    /**
     * Prints all four fields and shows null for any key the JSON left out.
     */
    override fun toString(): String {
        return "AccountCondition(abbreviation=$abbreviation, description=$description, symbol=$symbol, rank=$rank)"
    }
}
