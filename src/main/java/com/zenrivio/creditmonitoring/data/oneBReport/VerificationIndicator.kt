/*
 * Gson model holding four string fields read from JSON keys prefixed with "@"; each stays null
 * when its key is absent.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class VerificationIndicator (

    @SerializedName("@abbreviation"   ) var abbreviation   : String? = null,
    @SerializedName("@description"    ) var description    : String? = null,
    @SerializedName("@symbol"         ) var symbol         : String? = null,
    @SerializedName("@rank"           ) var rank           : String? = null

)
