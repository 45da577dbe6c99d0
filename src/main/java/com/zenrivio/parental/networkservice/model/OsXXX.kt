/*
 * Gson maps the JSON ios and android objects to nested typed values.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class OsXXX(
    @SerializedName("ios")
    val ios: Ios,
    @SerializedName("android")
    val android: Android,
)
