/*
 * Parent-flow request body, sent with the keys provision_id and device_id.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims

import com.google.gson.annotations.SerializedName

data class CustomClaimsRequestModel (
        @SerializedName("provision_id") var provisionId: String?,
        @SerializedName("device_id") var deviceId: String?
)
