/*
 * Gson reads the JSON ios and android string arrays into these two lists.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class OsEnvironment(
    @SerializedName("ios")
    val ios: List<String>,
    @SerializedName("android")
    val android: List<String>,
)
