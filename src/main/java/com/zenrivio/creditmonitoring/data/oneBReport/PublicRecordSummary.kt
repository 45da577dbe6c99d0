/*
 * Gson wrapper for one TransUnion section, which defaults to an empty instance rather than null.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class PublicRecordSummary(

    @SerializedName("TransUnion")
    var transUnion: TransUnion? = TransUnion()
)
