/*
 * Gson model that pairs a nullable enabled flag with a Long timestamp read from the
 * "timestamp_utc" key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class Notification(
        @SerializedName("enabled")
        var enabled: Boolean?,
        @SerializedName("timestamp_utc")
        var timeStamp: Long
) {
        override fun toString(): String {
                return "Notification(enabled=$enabled, timeStamp=$timeStamp)"
        }
}
