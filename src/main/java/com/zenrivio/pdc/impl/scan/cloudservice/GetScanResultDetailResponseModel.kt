/*
 * Describes one entry of a scan result as Gson reads it from JSON, with @SerializedName mapping
 * each snake_case key to its Kotlin property.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Broker id, creation time and status are non-null types, while every personal detail is optional
 * and may be absent from an entry; list fields hold every value returned, such as several
 * addresses.
 */
data class GetScanResultDetailResponseModel(
    @SerializedName("broker_id") val brokerId: String,
    @SerializedName("scan_id") val scanId: String? = "",
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("status") val status: String,

    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("age") val age: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("addresses") val addresses: List<String>? = null,
    @SerializedName("relatives") val relatives: List<String>? = null,
    @SerializedName("phone_numbers") val phoneNumbers: List<String>? = null,
    @SerializedName("email_addresses") val emailAddresses: List<String>? = null,
    @SerializedName("education") val education: String? = null,
    @SerializedName("employment") val employment: List<String>? = null,
    @SerializedName("occupation") val occupation: String? = null,
    @SerializedName("property") val property: List<String>? = null
)
