/*
 * Pairs the id under the JSON key group-id with its Policies sections.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PolicyGroup(
    @SerializedName("group-id")
    val groupId: String,
    @SerializedName("policies")
    val policies: Policies,
)
