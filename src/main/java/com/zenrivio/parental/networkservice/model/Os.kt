/*
 * Gson fills these two string lists from the JSON keys ios and android.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Os(
    @SerializedName("ios")
    val ios: List<String>,
    @SerializedName("android")
    val android: List<String>,
)
