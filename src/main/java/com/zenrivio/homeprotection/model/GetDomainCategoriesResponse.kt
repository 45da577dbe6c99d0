/*
 * Wraps the JSON "categories" array, which Gson parses into a list of Category.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class GetDomainCategoriesResponse(
	@SerializedName("categories")
	val categories: List<Category>
)
