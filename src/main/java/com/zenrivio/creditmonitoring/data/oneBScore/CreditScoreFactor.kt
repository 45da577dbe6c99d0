/*
 * Gson model pairing two "@"-keyed codes with a Factor object and FactorText entries.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

/**
 * FactorText must arrive as a JSON array; a missing key leaves an empty list, and Factor starts as
 * an empty instance.
 */
data class CreditScoreFactor (

	@SerializedName("@bureauCode"  ) var bureauCode  : String?                = null,
	@SerializedName("@FactorType"  ) var factorType  : String?                = null,
	@SerializedName("Factor"       ) var Factor      : Factor?                = Factor(),
	@SerializedName("FactorText"   ) var factorTexts : ArrayList<FactorText> = arrayListOf()

)
