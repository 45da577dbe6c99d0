/*
 * Holds the key and legal_response values Gson maps from JSON into non-null properties.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("key")
    var key: String,
    @SerializedName("legal_response")
    var legalResponse: LegalResponse
)
