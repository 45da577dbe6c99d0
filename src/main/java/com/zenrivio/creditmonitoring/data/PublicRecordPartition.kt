package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Public record partition
 */
data class PublicRecordPartition(
    @SerializedName("PublicRecord")
    val publicRecord: PublicRecord
)
