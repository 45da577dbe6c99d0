/*
 * Gson model of a string "list" and "class"; class is a Kotlin keyword, hence classX.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedBlocklistDomain(
    @SerializedName("list")
    val list: List<String>,
    @SerializedName("class")
    val classX: String
)
