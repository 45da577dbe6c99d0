/*
 * Gson model for a "rating" string and an "unrated" boolean flag.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("rating")
    val rating: String,
    @SerializedName("unrated")
    val unrated: Boolean
)
