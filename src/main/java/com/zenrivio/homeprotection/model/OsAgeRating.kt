/*
 * Groups per-platform age ratings: an Android object under "android" and an Ios object under
 * "ios".
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class OsAgeRating(
	@SerializedName("android")
	val android: Android,
	@SerializedName("ios")
	val ios: Ios
)
