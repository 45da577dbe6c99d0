/*
 * Gson model with the same aff_id and pkg_id integer fields as Oobe_data, kept as a separate type.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Preinstall_data(
    @SerializedName("aff_id")
    val aff_id: Int,
    @SerializedName("pkg_id")
    val pkg_id: Int
)
