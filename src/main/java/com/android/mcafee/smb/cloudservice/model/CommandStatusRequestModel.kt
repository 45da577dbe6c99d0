/*
 * Gson request body that reports a command's status, using camelCase JSON keys that match the
 * property names.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are non-null Strings, so callers must supply every identifier, the status and
 * the source.
 */
data class CommandStatusRequestModel (
    @SerializedName("commandRefId")
    val commandRefId : String,
    @SerializedName("deviceRefId")
    val deviceRefId : String,
    @SerializedName("accountRefId")
    val accountRefId: String,
    @SerializedName("userRefId")
    val userRefId: String,
    @SerializedName("subRefId")
    val subRefId: String,
    @SerializedName("commandStatus")
    val commandStatus: String,
    @SerializedName("source")
    val source: String,

    ){

}
