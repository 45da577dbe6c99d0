/*
 * Maps three per-bureau JSON string attributes, whose keys carry an "@" prefix, onto nullable
 * fields.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class SB168Frozen(
    @SerializedName("@equifax")
    var equifax: String? = null,
    @SerializedName("@experian")
    var experian: String? = null,
    @SerializedName("@transunion")
    var transunion: String? = null
)
