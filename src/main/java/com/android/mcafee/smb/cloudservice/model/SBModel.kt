/*
 * Gson model with nullable enabled and active flags and a UTC timestamp read from the
 * timestamp_utc key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SBModel(
    @SerializedName("enabled")  var enabled: Boolean?,
    @SerializedName("active")  var active: Boolean?,
    @SerializedName("timestamp_utc")  var timeStamp: Long,
)
