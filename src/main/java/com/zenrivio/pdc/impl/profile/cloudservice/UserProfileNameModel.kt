/*
 * Gson-mapped name with three non-null parts, used both for a profile's main name and for each
 * entry in its other names.
 */
package com.zenrivio.pdc.impl.profile.cloudservice

import com.google.gson.annotations.SerializedName

data class UserProfileNameModel(
        @SerializedName("first")
        val first: String,
        @SerializedName("middle")
        val middle: String,
        @SerializedName("last")
        val last: String)
