/*
 * Gson target for the sd_info object: each field is filled from the JSON key named in its
 * SerializedName, and the urls entries are mapped into Urls objects.
 */
package com.android.mcafee.activation.servicediscovery.cloudservice

import com.android.mcafee.servicediscovery.Urls
import com.google.gson.annotations.SerializedName

data class Sd_info (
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
