/*
 * Holds a user profile parsed from JSON, with each property mapped from its snake_case key; the
 * scan count and last-scan time arrive as strings, not numbers.
 */
package com.zenrivio.pdc.impl.profile.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Because name and the lists have no defaults, there is no no-arg constructor, so Gson may skip
 * the constructor and leave missing keys null, even for the non-null Strings.
 */
data class UserProfileResponseModel(
    @SerializedName("last_scanned") val lastScanned: String? = null,
    @SerializedName("manual_scan_count") val manualScanCount: String? = null,
    @SerializedName("subscription_type") val subscriptionType: String = "",
    @SerializedName("enrollment_type") val enrollmentType: String = "",
    @SerializedName("dob") val dob: String = "",
    @SerializedName("name") val name: UserProfileNameModel?,
    @SerializedName("other_names") val otherNames: List<UserProfileNameModel>?,
    @SerializedName("addresses") val addresses: List<UserProfileAddressModel>?,
    @SerializedName("email_addresses") val emailAddresses: List<String>?,
    @SerializedName("phone_numbers") val phoneNumbers: List<String>?,
    @SerializedName("locale") val locale: String? = ""
)
