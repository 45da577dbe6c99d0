/*
 * Gson model whose four string fields come from "@"-prefixed JSON keys; no value is checked, so
 * any may be null or any text.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class CreditScoreModel (

	@SerializedName("@abbreviation" ) var abbreviation : String? = null,
	@SerializedName("@description"  ) var description  : String? = null,
	@SerializedName("@symbol"       ) var symbol       : String? = null,
	@SerializedName("@rank"         ) var rank         : String? = null

)
