package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * This class is used to receive the [ScanResultResponseModel] from get scan result details
 * api.
 */
data class ScanResultResponseModel(
        @SerializedName("id") val id: String? = null,
        @SerializedName("customerId") val customerId: String? = null,
        @SerializedName("enrollmentId") val enrollmentId: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("brokerCount") val brokerCount: Int = -1,
        @SerializedName("realtime") val realtime: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("modifiedAt") val modifiedAt: String? = null,
        @SerializedName("startedAt") val startedAt: String? = null,
        @SerializedName("stoppedAt") val stoppedAt: String? = null
)
