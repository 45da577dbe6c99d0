/*
 * Maps the JSON key "status" to a single string through Gson.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class DigitalTimeout(
	@SerializedName("status")
	val status: String
)
