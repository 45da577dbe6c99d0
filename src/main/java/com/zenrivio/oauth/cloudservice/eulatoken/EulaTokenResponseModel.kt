/*
 * Parsed EULA token response; the token is read from "access_token".
 */
package com.zenrivio.oauth.cloudservice.eulatoken

import com.google.gson.annotations.SerializedName

data class EulaTokenResponseModel(
    @SerializedName("access_token")
    val accessToken: String
)
