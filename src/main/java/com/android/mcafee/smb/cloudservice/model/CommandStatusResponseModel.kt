/*
 * Response wrapper whose data key is decoded into a CommandStatus.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class CommandStatusResponseModel(
    @SerializedName("data")
    var data: CommandStatus
)
