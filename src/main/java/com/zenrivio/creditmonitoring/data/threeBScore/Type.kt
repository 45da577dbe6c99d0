package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Type(

	@field:SerializedName("$")
	var `$`: String? = null
)
