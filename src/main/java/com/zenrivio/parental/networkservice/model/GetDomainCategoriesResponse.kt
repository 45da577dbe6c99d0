/*
 * Gson response model holding only a list of Category entries.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class GetDomainCategoriesResponse(@SerializedName("categories") val categories: List<Category>

){}
