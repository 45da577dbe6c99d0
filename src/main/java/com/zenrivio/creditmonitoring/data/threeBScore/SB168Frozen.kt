/*
 * Gson fills one nullable string per bureau from the keys "@equifax", "@experian" and
 * "@transunion"; missing keys leave null.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class SB168Frozen (
    @SerializedName("@equifax")
    var equifax: String? = null,
    @SerializedName("@experian")
    var experian: String? = null,
    @SerializedName("@transunion")
    var transunion: String? = null
)
