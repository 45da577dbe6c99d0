/*
 * Gson model of one reported borrower address: date reported, order and partition set from
 * @-prefixed keys, plus nested address, dwelling, origin, ownership and source objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * addressOrder is kept as text, so numeric ordering needs parsing by the caller.
 */
data class BorrowerAddress(
    @SerializedName("@dateReported")
    var dateReported: String,
    @SerializedName("@addressOrder")
    var addressOrder: String,
    @SerializedName("@partitionSet")
    var partitionSet: String,
    @SerializedName("CreditAddress")
    var CreditAddress: CreditAddress,
    @SerializedName("Dwelling")
    var Dwelling: Dwelling,
    @SerializedName("Origin")
    var Origin: Origin,
    @SerializedName("Ownership")
    var Ownership: Ownership,
    @SerializedName("Source")
    var Source: Source
)
