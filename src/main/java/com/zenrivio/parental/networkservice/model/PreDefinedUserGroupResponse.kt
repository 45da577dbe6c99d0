/*
 * Gson reads a named user group, its is-global flag and its PredefinedPolicies; the hyphenated key
 * needs its annotation.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PreDefinedUserGroupResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("is-global")
    val isGlobal: Boolean,
    @SerializedName("policies")
    val policies: PredefinedPolicies
)
