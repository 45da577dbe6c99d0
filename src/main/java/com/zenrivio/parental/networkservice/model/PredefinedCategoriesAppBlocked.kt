/*
 * Gson model: per-OS string lists under "os" with their JSON "class" string.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedCategoriesAppBlocked(
    @SerializedName("os")
    val os: PredefinedOs,
    @SerializedName("class")
    val classX: String
)
