/*
 * Gson model holding an Os and the JSON "class" key, read into classX.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class CategoriesAppBlocked(
    @SerializedName("os")
    val os: Os,
    @SerializedName("class")
    val classX: String
)
