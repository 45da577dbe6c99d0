/*
 * Payload carried under the data key of CommandStatusResponseModel, pairing a command reference
 * with an updated flag.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class CommandStatus(
    @SerializedName("commandRefId")
    var commandRefId: String,
    @SerializedName("commandUpdated")
    var commandUpdated:Boolean
)
