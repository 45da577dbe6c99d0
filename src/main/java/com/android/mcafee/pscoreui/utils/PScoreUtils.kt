/*
 * Maps a protection score to the rating text and color a view uses to show it, reading both from
 * Android resources through the given Context. Each call builds a fresh ScoreRenderingState pair.
 */
package com.android.mcafee.pscoreui.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.android.mcafee.pscoreui.R

object PScoreUtils {
    /**
     * Each band includes its lower bound and excludes its upper bound, except the last: 0–399 low,
     * 400–599 fair, 600–699 good, 700–849 very good, 850–1000 excellent. So 849 is very good, 850
     * is excellent, and 1000 is still excellent.
     */
    fun getScoreRenderingState(score: Int, context: Context): ScoreRenderingState {
        return if (score in 0 until 400) {
            val rating = context.getString(R.string.protection_score_rating_low)
            val colorScore = ContextCompat.getColor(context, R.color.pscore_red_800)
            ScoreRenderingState(rating, colorScore)
        } else if (400 <= score && score < 600) {
            val rating = context.getString(R.string.protection_score_rating_fair)
            val colorScore = ContextCompat.getColor(context, R.color.pscore_yellow_800)
            ScoreRenderingState(rating, colorScore)
        } else if (600 <= score && score < 700) {
            val rating = context.getString(R.string.protection_score_rating_good)
            val color = ContextCompat.getColor(context, R.color.pscore_green_800)
            ScoreRenderingState(rating, color)
        } else if (700 <= score && score < 850) {
            val rating = context.getString(R.string.protection_score_rating_very_good)
            val colorScore = ContextCompat.getColor(context, R.color.pscore_blue_800)
            ScoreRenderingState(rating, colorScore)
        } else if (850 <= score && score <= 1000) {
            val rating = context.getString(R.string.protection_score_rating_excellent)
            val colorScore = ContextCompat.getColor(context, R.color.pscore_purple_800)
            ScoreRenderingState(rating, colorScore)
        } else {
            // A negative score or one above 1000 gets an empty rating and the gray color.
            val colorScore = ContextCompat.getColor(context, R.color.pscore_gray_700)
            ScoreRenderingState("", colorScore)
        }
    }

    /**
     * colorScore holds a resolved color int from ContextCompat.getColor, not a resource ID.
     */
    data class ScoreRenderingState(val rating: String, val colorScore: Int)
}
