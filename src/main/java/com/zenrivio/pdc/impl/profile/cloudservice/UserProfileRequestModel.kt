/*
 * Gson body sent by both createUserProfile and updateUserProfile. Every field is nullable, so a
 * request can carry any subset of profile data.
 */
package com.zenrivio.pdc.impl.profile.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON rather than written as null.
 */
data class UserProfileRequestModel(
        @SerializedName("dob")
        val dob: String?,
        @SerializedName("name")
        val name: UserProfileNameModel?,
        @SerializedName("other_names")
        val otherNames: List<UserProfileNameModel>?,
        @SerializedName("addresses")
        val addresses: List<UserProfileAddressModel>?,
        @SerializedName("email_addresses")
        val emailAddresses: List<String>?,
        @SerializedName("phone_numbers")
        val phoneNumbers: List<String>?,
        @SerializedName("locale")
        val locale: String?)
