/*
 * Gson model wrapping one provision id, sent as user_provision_id in the products list of
 * RequestModel.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Products(
    @SerializedName("user_provision_id")
    val userProvisionId : String
)
