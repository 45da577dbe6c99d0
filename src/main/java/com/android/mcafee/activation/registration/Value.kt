/*
 * Gson-mapped model pairing a message string with an integer read from the JSON key "eror_code".
 */
package com.android.mcafee.activation.registration

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Value(
    @SerializedName("message")
    val message: String,
    @SerializedName("eror_code")
    val eror_code :Int
)
