/*
 * Gson model of the registration page's JSON response. Each serialized name matches its property,
 * and token_claims holds the nested aff_id, provision_id and grid values that are stored on
 * success.
 */
package com.android.mcafee.activation.registration.webregistration

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("access_token_ttl")
    val access_token_ttl: Int,
    @SerializedName("refresh_token_ttl")
    val refresh_token_ttl: Int,
    @SerializedName("id_token")
    val id_token: String,
    @SerializedName("act")
    val act: String,
    @SerializedName("token_claims")
    val token_claims: Token_claims
)
