/*
 * Wraps a report's tradeline summary, which holds only the TransUnion section, defaulting to an
 * empty instance.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class TradelineSummary(

    @SerializedName("TransUnion")
    var transUnion: TransUnion? = TransUnion()

)
