/*
 * Unwraps a JSON envelope whose "data" object Gson parses into FetchProfileData.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class FetchProfileResponse(
	@SerializedName("data")
	val fetchProfileData: FetchProfileData
)
