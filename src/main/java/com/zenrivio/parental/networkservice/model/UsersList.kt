/*
 * Gson model for the users array inside the "data" object.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UsersList(
    @SerializedName("users")
    val users: List<User>
)
