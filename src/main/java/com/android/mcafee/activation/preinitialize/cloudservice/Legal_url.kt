/*
 * Gson model for one key/value URL entry of a legal document.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.google.gson.annotations.SerializedName

data class Legal_url(
	@SerializedName("key") val key: String,
	@SerializedName("value") val value: String
)
