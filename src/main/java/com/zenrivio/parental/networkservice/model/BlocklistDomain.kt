/*
 * Like AllowlistDomain, but list entries are nullable, so null elements in the JSON array are
 * allowed.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class BlocklistDomain(
    @SerializedName("list")
    val list:MutableList<String?>,
    @SerializedName("class")
    val classX: String
)
