/*
 * Pairs one iOS rating and one Android rating, read from the JSON keys "ios" and "android".
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AgeRatingOs(

    @SerializedName("ios")
    val ios: AgeRatingIos,
    @SerializedName("android")
    val android: AgeRatingAndroid
)
