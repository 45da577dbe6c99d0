/*
 * Gson model that serializes a device id under the JSON key device_id.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class DeviceContext (
    @SerializedName("device_id")
    val deviceId: String
)
