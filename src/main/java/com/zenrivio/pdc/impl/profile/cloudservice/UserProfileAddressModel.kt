/*
 * Gson-mapped address entry placed in the profile request's addresses list, with JSON keys set by
 * the SerializedName annotations.
 */
package com.zenrivio.pdc.impl.profile.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * City, state, country and the current flag must be given. Street, postal code and unit default to
 * null.
 */
data class UserProfileAddressModel(
        @SerializedName("city")
        val city: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("current")
        val current: Boolean,
        @SerializedName("street_address")
        val streetAddress: String? = null,
        @SerializedName("postal_code")
        val postalCode: String? = null,
        @SerializedName("unit")
        val unit: String? = null)
