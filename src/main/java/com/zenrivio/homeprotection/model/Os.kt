/*
 * Pairs two string lists, one under the JSON key "android" and one under "ios".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class Os(
	@SerializedName("android")
	val android: List<String>,
	@SerializedName("ios")
	val ios: List<String>
)
