/*
 * Paged recommendation reply that Gson maps from the recommendations and pagination_metadata keys;
 * it inherits toJSonString from ResponseModel.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class RecommendationResponseModel(
    @SerializedName("recommendations")
    val recommendations: List<Recommendation> = mutableListOf(),
    @SerializedName("pagination_metadata")
    val pagination: Pagination):ResponseModel()
