/*
 * Gson body with snake_case keys; schema_version and event_type default to "1.0" and "ping",
 * device_location to null.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

class PingRequest(
        @field:SerializedName("schema_version") val schemaVersion: String? = "1.0",
        @field:SerializedName("session_id") val sessionId: String,
        @field:SerializedName("event_id") val eventId: String,
        @field:SerializedName("device_location") val deviceLocation: String? = null,
        @field:SerializedName("locale") val locale: String,
        @field:SerializedName("event_type") val eventType: String? = "ping",
        @field:SerializedName("ping_type") val pingType: String
)
