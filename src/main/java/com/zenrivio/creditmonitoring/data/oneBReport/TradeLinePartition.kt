/*
 * Gson model that groups tradelines under one account type, named by description, symbol and
 * abbreviation from "@"-prefixed keys. It holds a single "Tradeline" object and a "Tradelines"
 * list side by side.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Only tradeline has no default, so any construction in Kotlin code must supply it.
 */
data class TradeLinePartition(
    @SerializedName("@accountTypeDescription")
    var accountTypeDescription: String? = null,

    @SerializedName("@accountTypeSymbol")
    var accountTypeSymbol: String? = null,

    @SerializedName("@accountTypeAbbreviation")
    var accountTypeAbbreviation: String? = null,

    @SerializedName("Tradeline")
    var tradeline: Tradeline,

    @SerializedName("Tradelines")
    var tradelines: List<Tradeline>? = ArrayList()
) {
    override fun toString(): String {
        return "TradeLinePartition(accountTypeDescription=$accountTypeDescription, accountTypeSymbol=$accountTypeSymbol, accountTypeAbbreviation=$accountTypeAbbreviation, tradeline=$tradeline, tradelines=$tradelines)"
    }
}
