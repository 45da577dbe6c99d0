/*
 * Gson model pairing a "code" string with its matching "label" string.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("code")
    val code: String,
    @SerializedName("label")
    val label: String
)
