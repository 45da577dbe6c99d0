/*
 * Has the same fields and JSON keys as AgeRatingAndroid, declared again as its own type.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("rating")
    val rating: String,
    @SerializedName("unrated")
    val unrated: Boolean
)
