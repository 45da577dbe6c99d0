/*
 * Holds a command's payload: vector, setting name and value, and attributes.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * isExcecuted has no SerializedName, so Gson reads and writes it under its own field name.
 */
data class CommandPayloadModel(var isExcecuted: Boolean = false,
                               @SerializedName("vector") var vector: String,
                               @SerializedName("setting_name") var settingName: String,
                               @SerializedName("setting_value") var settingValue: String,
                               @SerializedName("attributes") var attributes:PayloadAttributesModel)
