/*
 * Gson model reading a "class" string into classX and an Os object from "os".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class CategoriesAppBlocked(
    @SerializedName("class")
    val classX: String,
    @SerializedName("os")
    val os: Os
)
