/*
 * Account designator read by Gson, whose SerializedName annotations map JSON keys beginning with @
 * onto these four string fields.
 */
package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

data class AccountDesignator(
    @SerializedName("@abbreviation")
    val abbreviation: String,
    @SerializedName("@description")
    val description: String,
    @SerializedName("@symbol")
    val symbol: String,
    @SerializedName("@rank")
    val rank: String
)
