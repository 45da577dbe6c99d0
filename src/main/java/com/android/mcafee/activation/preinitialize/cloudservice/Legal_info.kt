/*
 * Gson model pairing a legal document key, such as EULA, with its response.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.google.gson.annotations.SerializedName

data class Legal_info(

	@SerializedName("key") val key : String,
	@SerializedName("legal_response") val legal_response : Legal_response
)
