/*
 * Gson model that reads the hyphenated "device-id" key into deviceId and a list of
 * CreatedPolicyGroup from "policygroups".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class CreateDevicePolicyResponse(
    @SerializedName("device-id")
    val deviceId: String,
    @SerializedName("policygroups")
    val policygroups: List<CreatedPolicyGroup>
)
