/*
 * Describes one data broker parsed from JSON; only broker_type is declared nullable, defaulting to
 * null.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import com.google.gson.annotations.SerializedName

data class DataBrokersResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("broker_type") val brokerType: String? = null
)
