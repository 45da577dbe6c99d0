/*
 * Gson model of a mutable list of strings, with the "class" value read into classX.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AllowlistDomain(
    @SerializedName("list") val list: MutableList<String>,
    @SerializedName("class") val classX: String
)
