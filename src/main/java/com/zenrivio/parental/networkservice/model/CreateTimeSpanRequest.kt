/*
 * Gson request body for creating a time span; SerializedName maps each field to its snake_case
 * JSON key, such as is_enabled or time_from.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class CreateTimeSpanRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("days")
    val days: List<Int>,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String
)
