/*
 * Gson model holding two non-null integer ids, serialized under the keys aff_id and pkg_id.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Oobe_data(
    @SerializedName("aff_id")
    val aff_id: Int,
    @SerializedName("pkg_id")
    val pkg_id: Int
)
