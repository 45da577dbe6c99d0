/*
 * Gson model holding a "class" string and the string entries under "list".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class AllowlistDomain(
    @SerializedName("class")
    val classX: String,
    @SerializedName("list")
    val list: List<String>
)
