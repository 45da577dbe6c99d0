/*
 * Gson model for the token response, mapping the JSON "token" field.
 */
package com.zenrivio.vpn.provider.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("token") var token: String
)
