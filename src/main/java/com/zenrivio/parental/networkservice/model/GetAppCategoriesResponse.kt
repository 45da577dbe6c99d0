/*
 * Gson response of an ecosystem name and an AppCategory list; categories is a var, so callers can
 * replace the list after parsing.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetAppCategoriesResponse(
    @SerializedName("ecosystem") val ecosystem: String,
    @SerializedName("categories") var categories: ArrayList<AppCategory>
)
