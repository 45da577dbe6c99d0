/*
 * Holds the TransUnion object of an inquiry summary, empty by default.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class InquirySummary(
    @SerializedName("TransUnion")
    var transUnion: TransUnion? = TransUnion()
)
