/*
 * Gson model of an activation error body, in which the SerializedName keys, not the property
 * names, decide the JSON mapping.
 */
package com.android.mcafee.activation.registration

import com.google.gson.annotations.SerializedName

data class ActivationError(
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("serializerSettings")
    val serializerSettings: String,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("value")
    val value: Value
)
