/*
 * Gson maps four @-prefixed JSON keys onto nullable strings, and any key missing from the input
 * leaves its field null.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Code(
        @SerializedName("@abbreviation") var abbreviation: String?=null,
        @SerializedName("@description") var description: String?=null,
        @SerializedName("@symbol") var symbol: String?=null,
        @SerializedName("@rank") var rank: String?=null)
