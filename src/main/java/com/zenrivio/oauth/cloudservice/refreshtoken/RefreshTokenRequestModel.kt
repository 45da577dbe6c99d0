/*
 * Gson serializes this request body for the token endpoint; resolveProvisionTransition is sent as
 * false unless the caller sets it.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequestModel (
    @SerializedName("grant_type")
    val grant_type: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("resolve_provision_transition")
    val resolveProvisionTransition: Boolean = false
)
