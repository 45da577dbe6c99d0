/*
 * Describes one service endpoint in a response's urls list, each property bound to a snake_case
 * JSON key; secondaryUrl and additionalParams are nullable.
 */
package com.zenrivio.csp.services

import com.google.gson.annotations.SerializedName

@Deprecated("Not used after pre-Einstein onboarding flow")
data class Url(

    @SerializedName("service_name")
    var serviceName: String,

    @SerializedName("primary_url")
    var primaryUrl: String,

    @SerializedName("secondary_url")
    var secondaryUrl: String?,

    @SerializedName("refresh_type")
    var refreshType: String,

    @SerializedName("additional_params")
    var additionalParams: String?
)
