/*
 * Read-only user profile that Gson fills from snake_case keys such as first_name and
 * email_address, with grid and role kept as plain strings.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

class UserDetailsResponseModel(
    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("email_address")
    val emailAddress: String,

    @SerializedName("grid")
    val grid: String,

    @SerializedName("role")
    val role: String
)
