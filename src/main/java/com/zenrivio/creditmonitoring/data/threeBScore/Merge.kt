/*
 * Holds the "@NumberOfRecords" value, kept as a raw string.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Merge(
    @SerializedName("@NumberOfRecords")
    var numberOfRecords: String? = null
)
