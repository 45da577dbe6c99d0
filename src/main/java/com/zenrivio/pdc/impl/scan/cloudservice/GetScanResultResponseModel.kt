/*
 * Models the whole scan result response: status and schedule strings, a required aggregation
 * object and the per-entry details.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Only aggregation is declared non-null; details reads as null when the key is missing.
 */
data class GetScanResultResponseModel(
    @SerializedName("scan_status") val scanStatus: String? = null,
    @SerializedName("last_scan") val lastScan: String? = null,
    @SerializedName("next_scan") val nextScan: String? = null,
    @SerializedName("aggregation") val aggregation: GetScanResultAggregationResponseModel,
    @SerializedName("details") val details: List<GetScanResultDetailResponseModel>? = null
)
