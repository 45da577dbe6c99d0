/*
 * Gson model pairing a "class" string with an Os object read from "os".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class AllowlistApp(
    @SerializedName("class")
    val classX: String,
    @SerializedName("os")
    val os: Os
)
