package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * A policy group as the create-device-policy response lists it.
 */
data class CreatedPolicyGroup(
    @SerializedName("policygroup-id")
    val policygroupId: String
)
