/*
 * Holds one reported address for a borrower and where it came from.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.oneBReport.CreditAddress

/**
 * CreditAddress has no default, so there is no no-arg constructor. Gson then skips the defaults
 * and leaves absent keys null, source included.
 */
data class BorrowerAddress(
    @SerializedName("@dateReported")
    var dateReported: String? = null,
    @SerializedName("@addressOrder")
    var addressOrder: String? = null,
    @SerializedName("@partitionSet")
    var partitionSet: String? = null,
    @SerializedName("Source")
    var source: Source? = Source(),
    @SerializedName("CreditAddress")
    var CreditAddress: CreditAddress
)
