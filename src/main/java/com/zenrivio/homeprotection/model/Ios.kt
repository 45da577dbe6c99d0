/*
 * Holds an iOS rating string and an unrated flag, each mapped from the JSON key of the same name.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class Ios(
	@SerializedName("rating")
	val rating: String,
	@SerializedName("unrated")
	val unrated: Boolean
)
