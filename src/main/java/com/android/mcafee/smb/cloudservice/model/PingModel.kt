/*
 * Gson-mapped ping payload pairing an agent reference ID with a commandAvailable flag.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class PingModel(
    @SerializedName("agentRefId") var agentRefId: String,
    @SerializedName("commandAvailable") var commandAvailable: Boolean
)
