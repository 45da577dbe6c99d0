/*
 * Gson wrapper whose only field is the config_info object.
 */
package com.android.mcafee.activation.configuration.cloudservice

import com.google.gson.annotations.SerializedName

data class RemoteConfigResponse(@SerializedName("config_info") val configInfo: ConfigInfo)
