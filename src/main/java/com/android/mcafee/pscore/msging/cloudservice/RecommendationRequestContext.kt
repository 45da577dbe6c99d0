/*
 * Gson-mapped context for a recommendation request, pairing a device context with the requested
 * categories, which default to empty.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class RecommendationRequestContext(
    @SerializedName("device_context")
    val deviceContext:DeviceContext,

    @SerializedName("recommendation_category")
    val recommendationCategories: List<String> = mutableListOf()
)
