/*
 * Carries a target segment and a session id, which Gson maps to snake_case JSON keys.
 */
package com.android.mcafee.dashboard.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("target_segment")
    var targetSegment: TargetSegment,
    @SerializedName("session_id")
    var sessionId: String
)
