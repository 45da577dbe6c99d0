/*
 * Wraps the list of commands found under the JSON data key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class CommandResponseModel(@SerializedName("data")var commands: ArrayList<CommandModel>)
