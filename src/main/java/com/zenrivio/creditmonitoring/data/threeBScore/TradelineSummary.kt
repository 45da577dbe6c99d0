/*
 * Groups tradeline summaries under Equifax, Experian, Merge and TransUnion keys, each bound by
 * Gson and defaulting to an empty instance.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class TradelineSummary(
    @SerializedName("Equifax")
    var Equifax: Equifax? = Equifax(),
    @SerializedName("Experian")
    var Experian: Experian? = Experian(),
    @SerializedName("Merge")
    var Merge: Merge? = Merge(),
    @SerializedName("TransUnion")
    var TransUnion: TransUnion? = TransUnion()
)
