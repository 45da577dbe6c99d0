/*
 * Describes an account type parsed by Gson from "@"-prefixed JSON keys. Rank is text, so comparing
 * two ranks as strings puts "10" before "9".
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class AccountType(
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
     * Prints each field, with null shown as null.
     */
    override fun toString(): String {
        return "AccountType(abbreviation=$abbreviation, description=$description, symbol=$symbol, rank=$rank)"
    }
}
