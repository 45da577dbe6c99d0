/*
 * Gson model with nullable enabled and auto flags and a UTC timestamp read from the timestamp_utc
 * key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SafeWifiModel(
    @SerializedName("enabled")  var enabled: Boolean?,
    @SerializedName("auto")  var auto: Boolean?,
    @SerializedName("timestamp_utc")  var timeStamp: Long,
)
