/*
 * Gson model of per-device byte usage; the counters have private setters, so only Gson or this
 * class can change them.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

class UsageTrackedDevice {
    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("down_bytes_used")
    var downBytesUsed: Long = 0L
        private set

    @SerializedName("up_bytes_used")
    var upBytesUsed: Long = 0L
        private set
}
