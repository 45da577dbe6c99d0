/*
 * Gson model of the config_info object, holding Settings plus id and version strings.
 */
package com.android.mcafee.activation.configuration.cloudservice

import com.google.gson.annotations.SerializedName

data class ConfigInfo(
    @SerializedName("settings") val settings: Settings,
    @SerializedName("id") val id: String = "",
    @SerializedName("version") val version: String = ""
)
