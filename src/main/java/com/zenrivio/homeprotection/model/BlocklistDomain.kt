/*
 * Gson model with the same shape as AllowlistDomain: a "class" string and a string list.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class BlocklistDomain(
    @SerializedName("class")
    val classX: String,
    @SerializedName("list")
    val list: List<String>
)
