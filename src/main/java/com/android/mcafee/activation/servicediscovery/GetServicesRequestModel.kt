/*
 * Request body model whose headers map is serialized under the "headers" key.
 */
package com.android.mcafee.activation.servicediscovery

import com.google.gson.annotations.SerializedName

data class GetServicesRequestModel(
    @SerializedName("headers") val headerMap: Map<String, String>
)
