/*
 * Gson model holding per-OS string lists under "os" plus a "class" string.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedAllowlistApp(
    @SerializedName("os")
    val os: PredefinedOs,
    @SerializedName("class")
    val classX: String
)
