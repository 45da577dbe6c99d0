/*
 * JSON body for the anonymous token POST; buildRequestModel always sets grant_type to
 * client_credentials.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken

import com.google.gson.annotations.SerializedName

data class RequestModel(@SerializedName("client_id") val client_id: String,
                        @SerializedName("claims") val claims: Claims,
                        @SerializedName("grant_type") val grant_type: String)
