/*
 * Wraps the users list under the response's top-level "data" key.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class UsersData(
    @SerializedName("data")
    val data: UsersList
)
