/*
 * Has the same fields and JSON keys as AgeRatingAndroid, but is declared as a separate iOS type.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AgeRatingIos(
    @SerializedName("rating")
    val rating: String,
    @SerializedName("unrated")
    val unrated: Boolean
)
