/*
 * Gson model for a term element whose four attributes arrive under "@"-prefixed keys; each field
 * is a nullable string, left null when absent.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class TermType(
    @SerializedName("@abbreviation") var abbreviation: String? = null,
    @SerializedName("@description")
    var description: String? = null,
    @SerializedName("@symbol")
    var symbol: String? = null,
    @SerializedName("@rank")
    var rank: String? = null
)
