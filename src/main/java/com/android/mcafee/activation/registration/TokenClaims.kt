/*
 * Gson-mapped model carrying one nullable string, filled from the JSON key "device_status".
 */
package com.android.mcafee.activation.registration

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class TokenClaims(
    @SerializedName("device_status")
    val device_status: String?
)
