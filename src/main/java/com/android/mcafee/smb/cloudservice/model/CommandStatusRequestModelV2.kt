/*
 * Shorter status report than CommandStatusRequestModel, using snake_case JSON keys and adding a
 * reason string.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class CommandStatusRequestModelV2 (
    @SerializedName("sub_ref_id")
    val subRefId : String,
    @SerializedName("command_ref_id")
    val commandRefId: String,
    @SerializedName("command_status")
    val commandStatus: String,
    @SerializedName("reason")
    val reason: String,
){

}
