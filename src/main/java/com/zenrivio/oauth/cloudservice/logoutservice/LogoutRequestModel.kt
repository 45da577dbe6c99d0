/*
 * Revoke request body, serialized by Gson as token_type and token.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

import com.google.gson.annotations.SerializedName

data class LogoutRequestModel (
    @SerializedName("token_type")
    val token_type: String,
    @SerializedName("token")
    val token:String,
)
