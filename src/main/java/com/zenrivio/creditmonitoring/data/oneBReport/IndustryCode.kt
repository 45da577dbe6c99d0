/*
 * Maps an industry code object from report JSON with Gson, each @ key filling one nullable string,
 * rank included.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class IndustryCode(
	@SerializedName("@abbreviation")
	var abbreviation: String? = null,

	@SerializedName("@description")
	var description: String? = null,

	@SerializedName("@symbol")
	var symbol: String? = null,

	@SerializedName("@rank")
	var rank: String? = null
)
