/*
 * Gson model that pairs an "appid" string with the object under its "metadata" key.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class App(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("metadata")
    val metadata: Metadata
)
