/*
 * Gson model that maps JSON "class" to classX, since class is a Kotlin keyword.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class AgeratingApp(
    @SerializedName("class")
    val classX: String,
    @SerializedName("os")
    val os: OsAgeRating
)
