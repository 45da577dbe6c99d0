/*
 * Claims sent in the token request, serialized under the keys aff_id and csp_client_id.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken

import com.google.gson.annotations.SerializedName

data class Claims(@SerializedName("aff_id") val aff_id: String,
                  @SerializedName("csp_client_id") val csp_client_id: String)
