/*
 * Gson response model whose hyphenated JSON keys are mapped by SerializedName to camelCase Kotlin
 * fields.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class CreatedTimeSpanResponse(
    @SerializedName("user-policygroup-id")
    val userPolicygroupId: String,
    @SerializedName("group-id")
    val groupId: String
)
