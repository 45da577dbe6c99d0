/*
 * Gson model reading a "class" string into classX and a list of strings from "list".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class CategoriesDomainBlocked(
    @SerializedName("class")
    val classX: String,
    @SerializedName("list")
    val list: List<String>
)
