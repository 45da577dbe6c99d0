/*
 * Gson model with the same shape as PredefinedAllowlistApp: per-OS lists plus "class".
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedBlocklistApp(
    @SerializedName("os")
    val os: PredefinedOs,
    @SerializedName("class")
    val classX: String
)
