/*
 * Child-flow request body: the manager puts the provision id in subRefId and the CSP client id in
 * deviceId.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims

import com.google.gson.annotations.SerializedName

class CustomChildClaimsRequestModel (
        @SerializedName("subRefId") var subRefId: String?,
        @SerializedName("deviceId") var deviceId: String?
)
