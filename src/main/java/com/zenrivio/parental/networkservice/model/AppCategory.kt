/*
 * Gson model of an id and a label, both read from JSON as strings.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class AppCategory(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String
)
