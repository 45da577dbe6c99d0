/*
 * A Gson-mapped model of one recommendation item that binds snake_case JSON keys to Kotlin
 * properties.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, for example normalized_improvement_score maps to
 * normalizedImprovemntScore, so the SerializedName values are the wire names.
 */
data class Recommendation(
     @SerializedName("recommendation_id") val recommendationsId: String,
     @SerializedName("message_id") val messageId: String,
     @SerializedName("normalized_improvement_score")
     val normalizedImprovemntScore: Int,
     @SerializedName("improvement_score")
     val improvementScore: Float,
     @SerializedName("action_id") val actionId: String,
     @SerializedName("rank") val rank: Int,
     @SerializedName("action_context") val actionContext: ActionContext,
     @SerializedName("message_params") val messageParams: List<MessageParam> = ArrayList()
)
