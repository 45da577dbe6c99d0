/*
 * Gson model pairing a PredefinedOsXXX value with the JSON "class" string.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedAgeratingApp(
    @SerializedName("os")
    val os: PredefinedOsXXX,
    @SerializedName("class")
    val classX: String
)
