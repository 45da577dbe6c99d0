/*
 * Gson model holding separate string lists read from the JSON "ios" and "android" keys.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedOs(
    @SerializedName("ios")
    val ios: List<String>,
    @SerializedName("android")
    val android: List<String>
)
