/*
 * Gson model with four "@"-keyed string fields; rank is kept as text, so ordering by it needs
 * parsing first.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class WorstPayStatus (

    @SerializedName("@abbreviation"   ) var abbreviation   : String? = null,
    @SerializedName("@description"    ) var description    : String? = null,
    @SerializedName("@symbol"         ) var symbol         : String? = null,
    @SerializedName("@rank"           ) var rank           : String? = null

)
