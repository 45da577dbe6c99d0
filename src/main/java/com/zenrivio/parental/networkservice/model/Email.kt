/*
 * Gson model of one email record as the JSON sends it; every key matches its Kotlin name, and
 * createdTime is read as a Long number.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("id")
    val id: Int,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("isVerified")
    val isVerified: Boolean,
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdTime")
    val createdTime: Long
)
