/*
 * Wraps the Data payload under the JSON key "data".
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("data")
    val data: Data
)
