/*
 * Gson-serializable body pairing a permission approval status with its duration, both strings.
 */
package com.android.mcafee.common.utils

import com.google.gson.annotations.SerializedName

data class PermissionApprovalRequest(
    @SerializedName("duration")
    val duration: String,
    @SerializedName("status")
    val status: String
)
