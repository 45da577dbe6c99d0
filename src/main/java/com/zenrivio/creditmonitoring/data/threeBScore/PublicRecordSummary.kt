/*
 * Gson model with one field per JSON key, each named after its type; when the constructor defaults
 * are used, each field starts as a new default-built instance.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class PublicRecordSummary(
    @SerializedName("Equifax")
    var Equifax: Equifax? = Equifax(),
    @SerializedName("Experian")
    var Experian: Experian? = Experian(),
    @SerializedName("Merge")
    var Merge: Merge? = Merge(),
    @SerializedName("TransUnion")
    var TransUnion: TransUnion? = TransUnion()
)
