/*
 * Gson-mapped record of five JSON fields, each bound to its snake_case key by @SerializedName;
 * urls deserializes into a list of Urls.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.android.mcafee.servicediscovery.Urls
import com.google.gson.annotations.SerializedName

data class Sd_info(
    @SerializedName("primary_id")
    val primary_id: String,
    @SerializedName("ttl")
    val ttl: Int,
    @SerializedName("profile_status")
    val profile_status: String,
    @SerializedName("urls")
    val urls: List<Urls>,
    @SerializedName("application_id")
    val application_id: String
)
