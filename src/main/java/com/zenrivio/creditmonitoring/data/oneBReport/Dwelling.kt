/*
 * Holds one coded entry as four strings read from "@" keys; data class equality compares all four,
 * so entries matching on every field are equal.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Dwelling(

    @SerializedName("@abbreviation")
    var abbreviation: String? = null,

    @SerializedName("@description")
    var description: String? = null,

    @SerializedName("@symbol")
    var symbol: String? = null,

    @SerializedName("@rank")
    var rank: String? = null
)
