/*
 * Holds a rating string and an unrated flag, which Gson reads from the JSON keys "rating" and
 * "unrated".
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AgeRatingAndroid(

    @SerializedName("rating")
    val rating: String,
    @SerializedName("unrated")
    val unrated: Boolean
)
