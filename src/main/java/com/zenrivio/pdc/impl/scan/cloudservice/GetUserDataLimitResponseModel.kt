/*
 * Groups the usage limits from the user limits endpoint, with one maximum-and-used pair for each
 * kind of personal data.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Every pair is nullable, so a kind the response omits reads as null.
 */
data class GetUserDataLimitResponseModel(
    @SerializedName("name") val name: GetUserDataLimitModel?,
    @SerializedName("other_names") val otherNames: GetUserDataLimitModel?,
    @SerializedName("dob") val dob: GetUserDataLimitModel?,
    @SerializedName("addresses") val addresses: GetUserDataLimitModel?,
    @SerializedName("email_addresses") val emailAddresses: GetUserDataLimitModel?,
    @SerializedName("phone_numbers") val phoneNumbers: GetUserDataLimitModel?
)
