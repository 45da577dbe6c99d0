/*
 * Holds a rating string together with a flag for unrated content.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Ios(
    @SerializedName("rating")
    val rating: String,
    @SerializedName("unrated")
    val unrated: Boolean
)
