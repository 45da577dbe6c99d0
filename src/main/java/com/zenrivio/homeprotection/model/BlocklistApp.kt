/*
 * Gson model with the same shape as AllowlistApp: a "class" string plus an Os.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class BlocklistApp(
    @SerializedName("class")
    val classX: String,
    @SerializedName("os")
    val os: Os
)
