/*
 * Holds the token reply that Gson parses from the refresh call: new access and refresh tokens,
 * their lifetimes, the token type and claims. Every field is a required constructor argument, so
 * code that builds one by hand must supply all of them.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponseModel (
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("access_token_ttl")
    val access_token_ttl: Int,
    @SerializedName("expires_in")
    val expires_in: Int,
    @SerializedName("refresh_token_ttl")
    val refresh_token_ttl: Int,
    @SerializedName("token_type")
    val token_type: String,
    @SerializedName("token_claims")
    val token_claims: Token_claims
)
