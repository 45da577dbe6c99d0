/*
 * Holds integer values per personal-data category from a scan aggregation; since every parameter
 * has a default, Kotlin generates a no-arg constructor, so missing keys stay 0.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

data class GetScanResultAggregationResponseModel(
    @SerializedName("first_last_name") val firstLastName: Int = 0,
    @SerializedName("age_dob") val ageDob: Int = 0,
    @SerializedName("phone_number") val phoneNumber: Int = 0,
    @SerializedName("family_info") val familyInfo: Int = 0,
    @SerializedName("email_addresses") val emailAddresses: Int = 0,
    @SerializedName("addresses") val addresses: Int = 0
)
