/*
 * Gson model holding one summary object per bureau key plus a "Merge" entry.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Each property starts as an empty instance rather than null.
 */
data class InquirySummary(
    @SerializedName("Equifax")
    var Equifax: Equifax? = Equifax(),
    @SerializedName("Experian")
    var Experian: Experian? = Experian(),
    @SerializedName("Merge")
    var Merge: Merge? = Merge(),
    @SerializedName("TransUnion")
    var TransUnion: TransUnion? = TransUnion()
)
