/*
 * Gson-serializable mirror of the token query parameters; the service serializes it only for
 * analytics, with the authentication code blanked.
 */
package com.zenrivio.oauth.cloudservice.authtoken

import com.google.gson.annotations.SerializedName

data class GetAuthTokenRequestModel(
        @SerializedName("authentication_code")
        val authCode: String,
        @SerializedName("locale")
        val locale: String,
        @SerializedName("csp_client_id")
        val cspClientId : String,
        @SerializedName("include_session")
        val includeIdInResponse : String)
