/*
 * Gson model of one code and label pair, both read as JSON strings.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("code")
    val code: String,
    @SerializedName("label")
    val label: String
) {}
