package com.android.mcafee.servicediscovery

import com.google.gson.annotations.SerializedName

/**
 * One service of a service discovery answer: its name and the base URLs to reach it.
 */
data class Urls(
    @SerializedName("service_name")
    val service_name: String,
    @SerializedName("primary_url")
    val primary_url: String,
    @SerializedName("secondary_url")
    val secondary_url: String?,
    @SerializedName("refresh_type")
    val refresh_type: String?,
    @SerializedName("additional_params")
    val additional_params: String?
)
