/*
 * Holds a response parsed by Gson, binding each property to its snake_case JSON key through
 * SerializedName and carrying service endpoints as a list of Url entries.
 */
package com.zenrivio.csp.services

import com.google.gson.annotations.SerializedName

/**
 * The hwid property has no SerializedName, so it binds to the JSON key hwid.
 */
@Deprecated("Not used after pre-Einstein onboarding flow")
data class SDResponse(

    @SerializedName("application_id")
    var applicationId: String,

    @SerializedName("ttl")
    var ttl: String,

    @SerializedName("primary_id")
    var primaryId: String?,

    @SerializedName("profile_status")
    var profileStatus: String,

    @SerializedName("urls")
    var urls: List<Url> = ArrayList(),

    var hwid: String,

    @SerializedName("swid")
    var swid: String,

    @SerializedName("deviceid")
    var deviceid: String,

    @SerializedName("data_Status")
    var dataStatus: String
)
