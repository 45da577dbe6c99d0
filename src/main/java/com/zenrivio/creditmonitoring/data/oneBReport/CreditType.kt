/*
 * Gson fills four nullable text fields from JSON keys starting with "@"; a key absent from the
 * input leaves its field null.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class CreditType(

	@field:SerializedName("@abbreviation")
	var abbreviation: String? = null,

	@field:SerializedName("@description")
	var description: String? = null,

	@field:SerializedName("@symbol")
	var symbol: String? = null,

	@field:SerializedName("@rank")
	var rank: String? = null
)
