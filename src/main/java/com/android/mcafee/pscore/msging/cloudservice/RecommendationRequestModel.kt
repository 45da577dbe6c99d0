/*
 * Paged recommendation request body that Gson writes with the page_number, page_limit and nested
 * context keys.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class RecommendationRequestModel(
    @SerializedName("page_number")
    val pageNumber: Int,
    @SerializedName("page_limit")
    val pageLimit: Int,
    @SerializedName("context")
    val context: RecommendationRequestContext
)
