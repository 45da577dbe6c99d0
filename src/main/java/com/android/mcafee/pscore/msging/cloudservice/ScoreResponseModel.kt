/*
 * Score reply mapped by Gson, carrying a normalized score, a raw score with its raw maximum, and
 * an update timestamp.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class ScoreResponseModel(
    @SerializedName("normalized_score")
    val normalizedScore: Int,
    @SerializedName("raw_score")
    val rawScore: Int,
    @SerializedName("raw_max_score")
    val raw_max_score: Int,
    @SerializedName("update_timestamp")
    val update_timestamp: Long
) : ResponseModel()
