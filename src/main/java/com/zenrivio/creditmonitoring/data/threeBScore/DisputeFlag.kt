/*
 * Gson model for a dispute flag, with the same four optional string fields and @-prefixed keys as
 * CreditType.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class DisputeFlag(

        @SerializedName("@abbreviation") var abbreviation: String? = null,
        @SerializedName("@description") var description: String? = null,
        @SerializedName("@symbol") var symbol: String? = null,
        @SerializedName("@rank") var rank: String? = null

)
