/*
 * Gson request body for a heartbeat that sends three strings. The Kotlin names differ from the
 * JSON keys, so cspClientId is sent as "deviceRefId" and provisionId as "provisioningId".
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * {
 *   "deviceRefId": "string",
 *   "provisioningId": "string",
 *   "source": "string"
 * }
 */

data class HeartbeatRequestModel(
    @SerializedName("deviceRefId")
    val cspClientId: String,

    @SerializedName("provisioningId")
    val provisionId: String,

    @SerializedName("source")
    val source: String
) {
    override fun toString(): String {
        return "HeartbeatRequestModel(cspClientId=$cspClientId, provisionId=$provisionId, source=$source)"
    }
}
