/*
 * Gson target for the token reply parsed in CSPAuthAPI.parseJsonObject; any key missing from the
 * reply leaves that field at its default.
 */
package com.zenrivio.ispsdk.csp.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class CSPAuthResponse {
    @Expose
    @SerializedName("token_type")
    var token_type: String = ""

    @Expose
    @SerializedName("expires_in")
    var expires_in: Int = 0

    @Expose
    @SerializedName("access_token")
    var accessToken: String = ""

    @Expose
    @SerializedName("access_token_ttl")
    var access_token_ttl: Int = 0

    @Expose
    @SerializedName("token_claims")
    var token_claims: JSONObject = JSONObject()
}
