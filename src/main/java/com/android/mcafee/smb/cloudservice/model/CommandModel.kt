/*
 * Holds one command as Gson maps it from JSON.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the snake_case keys below, and the payload key nests a CommandPayloadModel.
 */
data class CommandModel(@SerializedName("command_ref_id") var commandRefId: String,
                        @SerializedName("command_type") var commandType: String,
                        @SerializedName("target") var target: String,
                        @SerializedName("payload") var commandPayload: CommandPayloadModel)
