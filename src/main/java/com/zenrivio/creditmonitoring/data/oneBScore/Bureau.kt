/*
 * Gson model for "@"-prefixed JSON keys; every parameter has a default, giving Gson a no-arg
 * constructor, so these null defaults apply.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class Bureau (

	@SerializedName("@abbreviation" ) var abbreviation : String? = null,
	@SerializedName("@description"  ) var description  : String? = null,
	@SerializedName("@symbol"       ) var symbol       : String? = null,
	@SerializedName("@rank"         ) var rank         : String? = null

)
