/*
 * Has the same shape as VerificationIndicator. Each @field: target puts SerializedName on the
 * backing field Gson reads, and rank is kept as text.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class WorstPayStatus(
    @field:SerializedName("@abbreviation")
    var abbreviation:String? = null,

    @field:SerializedName("@description")
    var description:String? = null,

    @field:SerializedName("@symbol")
    var symbol:String? = null,

    @field:SerializedName("@rank")
    var rank:String? = null,
)
