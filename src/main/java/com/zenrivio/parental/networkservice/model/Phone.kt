/*
 * Gson maps one phone-number record from JSON: its id, the number, flags for primary and verified
 * status, who created it and a numeric creation time.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("id")
    val id: Int,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("isVerified")
    val isVerified: Boolean,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdTime")
    val createdTime: Long,
)
