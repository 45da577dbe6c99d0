/*
 * Describes one entry in AvModel's threats list, and although its strings are non-null in Kotlin,
 * Gson decoding can still leave them null when keys are missing.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class AvThreatModel(
    @SerializedName("name") var name: String,
    @SerializedName("threat_name") var threatName: String,
    @SerializedName("threat_id") var threatId: String,
    @SerializedName("threat_type") var threatType: String,
    @SerializedName("risk") var risk: String,
    @SerializedName("status") var status: String,
    @SerializedName("timestamp_utc") var timeStamp: Long

) {

}
