/*
 * Gson-mapped root of the service discovery response, holding its sd_info object.
 */
package com.android.mcafee.activation.servicediscovery.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel (
    @SerializedName("sd_info")
    val sd_info: Sd_info
)
