/*
 * Variant of the partition model where the Tradeline key holds a single object instead of a list.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class TradeLinePartitionWithTradeLineObject(
    @SerializedName("@accountTypeDescription")
    var accountTypeDescription: String? = null,

    @SerializedName("@accountTypeSymbol")
    var accountTypeSymbol: String? = null,

    @SerializedName("@accountTypeAbbreviation")
    var accountTypeAbbreviation: String? = null,

    @SerializedName("Tradeline")
    var Tradeline: Tradeline? = Tradeline()
)
