/*
 * Gson model where "list" maps directly and the keyword "class" maps to the property classX.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedCategoriesDomainBlocked(
    @SerializedName("list")
    val list: List<String>,
    @SerializedName("class")
    val classX: String
)
