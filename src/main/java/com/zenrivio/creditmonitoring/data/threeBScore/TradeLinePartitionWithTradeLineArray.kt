/*
 * Variant of the partition model whose Tradeline key is read straight into a list, with no custom
 * adapter.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class TradeLinePartitionWithTradeLineArray(
    @SerializedName("@accountTypeDescription")
    var accountTypeDescription: String? = null,

    @SerializedName("@accountTypeSymbol")
    var accountTypeSymbol: String? = null,

    @SerializedName("@accountTypeAbbreviation")
    var accountTypeAbbreviation: String? = null,

    @SerializedName("Tradeline")
    var tradelines: List<Tradeline>? = emptyList()
)
