/*
 * Gson model of one device's usage: a nullable device_id and upload and download byte totals held
 * as Long, both defaulting to zero.
 */
package com.zenrivio.vpn.data

import com.google.gson.annotations.SerializedName

data class LinkedDevice(
    @SerializedName("device_id")
    var deviceId:String? = null,
    @SerializedName("up_bytes_used")
    var upBytesUsed:Long                       = 0,
    @SerializedName("down_bytes_used")
    var downBytesUsed:Long                       = 0)
