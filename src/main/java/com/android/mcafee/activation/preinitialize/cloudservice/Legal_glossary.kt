/*
 * Gson model for one key/value glossary entry inside a legal response.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.google.gson.annotations.SerializedName

data class Legal_glossary(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
