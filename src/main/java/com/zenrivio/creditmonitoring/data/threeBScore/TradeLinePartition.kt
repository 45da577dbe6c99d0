/*
 * Gson model of one account-type partition of tradelines, with the description, symbol and
 * abbreviation read from "@"-prefixed attribute keys.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

data class TradeLinePartition(
    @SerializedName("@accountTypeDescription")
    var accountTypeDescription: String? = null,

    @SerializedName("@accountTypeSymbol")
    var accountTypeSymbol: String? = null,

    @SerializedName("@accountTypeAbbreviation")
    var accountTypeAbbreviation: String? = null,


    @SerializedName("Tradeline")
    @JsonAdapter(ListTypeAdapterFactory::class)
    var tradeline: ArrayList<Tradeline> = arrayListOf(),

    @SerializedName("Tradelines")
    @JsonAdapter(ListTypeAdapterFactory::class)
    var tradelines: ArrayList<Tradeline> = arrayListOf()
)
