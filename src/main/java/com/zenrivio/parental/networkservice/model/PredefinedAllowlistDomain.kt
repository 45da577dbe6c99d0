/*
 * Gson model reading a JSON "list" of strings together with its "class" string.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedAllowlistDomain(
    @SerializedName("list")
    val list: List<String>,
    @SerializedName("class")
    val classX: String
)
