/*
 * Carries one account-designator code that Gson reads from "@"-prefixed JSON keys. It has the same
 * four nullable text fields as the condition and type entries.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class AccountDesignator(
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
     * Shows every field by name, including null ones.
     */
    override fun toString(): String {
        return "AccountDesignator(abbreviation=$abbreviation, description=$description, symbol=$symbol, rank=$rank)"
    }
}
