/*
 * Holds Gson-parsed predefined settings for two platforms, keyed "ios" and "android".
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedOsXXX(
    @SerializedName("ios")
    val ios: PredefinedIos,
    @SerializedName("android")
    val android: PredefinedAndroid
)
