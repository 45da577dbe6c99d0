/*
 * Gson serializes `type` and `name` under JSON keys of the same names.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class UpdateDeviceRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String
)
