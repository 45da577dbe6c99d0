/*
 * Gson model of a string list plus the JSON "class" key, held in classX because class is a Kotlin
 * keyword.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class CategoriesDomainBlocked(@SerializedName("list") val list: List<String>,
                                   @SerializedName("class") val classX: String

)
