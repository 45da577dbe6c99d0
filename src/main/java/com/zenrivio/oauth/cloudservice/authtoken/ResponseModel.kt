/*
 * Gson target for the token response; every field is nullable and stays null when absent from the
 * JSON.
 */
package com.zenrivio.oauth.cloudservice.authtoken

import com.google.gson.annotations.SerializedName

data class ResponseModel(
        @SerializedName("access_token")
        var accessToken: String? = null,
        @SerializedName("id_token")
        var idToken: String? = null,
        @SerializedName("session")
        var session: String? = null)
