/*
 * Gson model for one entry in the user's userOptins array. It pairs an id and optinID with a name
 * and creation metadata.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UserOptin(
    @SerializedName("id")
    val id: Int,

    @SerializedName("optinID")
    val optinID: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("createdBy")
    val createdBy: String,

    @SerializedName("createdTime")
    val createdTime: Long,
)
