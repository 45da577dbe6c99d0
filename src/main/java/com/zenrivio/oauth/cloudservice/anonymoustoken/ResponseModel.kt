/*
 * Gson maps the token reply's snake_case JSON keys onto these fields: the access and refresh
 * tokens, their time-to-live values, the token type and the expiry.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken

import com.google.gson.annotations.SerializedName

data class ResponseModel (
    @SerializedName("access_token")  val access_token: String,
    @SerializedName("refresh_token") val refresh_token: String,
    @SerializedName("refresh_token_ttl") val refresh_token_ttl: Int,
    @SerializedName("access_token_ttl") val access_token_ttl: Int,
    @SerializedName("token_type") val token_type: String,
    @SerializedName("expires_in") val expires_in: Int
)
