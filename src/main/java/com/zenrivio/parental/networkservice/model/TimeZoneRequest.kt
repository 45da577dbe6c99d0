/*
 * Carries a time zone setting as a name, category and value, each under a fixed JSON key.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class TimeZoneRequest(
        @SerializedName("name") val name: String,
        @SerializedName("category") val category: String,
        @SerializedName("value") val value: String,
)
