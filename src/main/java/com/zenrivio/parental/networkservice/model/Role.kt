/*
 * Gson model of a role record: numeric id, name, creator and creation time as a Long.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("id")
    val id: Int,

    @SerializedName("roleName")
    val roleName: String,

    @SerializedName("createdBy")
    val createdBy: String,

    @SerializedName("createdTime")
    val createdTime: Long
)
