/*
 * Token request body sent by CSPManager.getAccessToken; it starts as a client-credentials request
 * with claims built from the same Config.
 */
package com.zenrivio.ispsdk.csp.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request

class CSPAuthRequest(config: Config) : Request(config) {
    @SerializedName("client_id")
    @Expose
    val clientId = config.cspAppId
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("grant_type")
    @Expose
    var grantType = CSPConstants.CLIENT_CREDENTIAL_GRANT

    @SerializedName("scope")
    @Expose
    var scope: String? = null
    @SerializedName("claims")
    @Expose
    var claims: CSPAuthClaims = CSPAuthClaims(config)
}
