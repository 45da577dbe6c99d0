/*
 * Gson model for the claims reply, mapping the provisionId and affId JSON keys.
 */
package com.android.mcafee.activation.claims.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("provisionId")
    var provisionId : String,
    @SerializedName("affId")
    var affId : String,
)
