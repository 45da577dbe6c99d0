/*
 * Maps an integer protection score to a rating label and a color, both resolved from the given
 * Context and returned together as a ScoreRenderingState. Scores fall into the inclusive ranges
 * 0–399, 400–599, 600–699, 700–849 and 850–1000. Any other value, including negatives and values
 * above 1000, gets an empty rating and a gray color.
 */
package com.android.mcafee.ui.dashboard.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.mcafee.ui.framework.R

/**
 * For example, 720 falls in 700..849 and yields the very-good string with the blue color, while
 * 1001 reaches the else branch.
 */
fun Int.getScoreRenderingState(context: Context): ScoreRenderingState {
    val rating: String
    val colorScore: Int
    // The ranges are contiguous and do not overlap, so each score from 0 to 1000 matches exactly
    // one branch.
    when {
        this in 0..399 -> { // Low
            rating = context.getString(R.string.protection_score_rating_low)
            colorScore = ContextCompat.getColor(context, R.color.pscore_red_800)
        }

        this in 400..599 -> { // Fair
            rating = context.getString(R.string.protection_score_rating_fair)
            colorScore = ContextCompat.getColor(context, R.color.pscore_yellow_800)
        }

        this in 600..699 -> { // Good
            rating = context.getString(R.string.protection_score_rating_good)
            colorScore = ContextCompat.getColor(context, R.color.pscore_green_800)
        }

        this in 700..849 -> { // Very Good
            rating = context.getString(R.string.protection_score_rating_very_good)
            colorScore = ContextCompat.getColor(context, R.color.pscore_blue_800)
        }

        this in 850..1000 -> { // Excellent
            rating = context.getString(R.string.protection_score_rating_excellent)
            colorScore = ContextCompat.getColor(context, R.color.pscore_purple_800)
        }

        else -> { // Out of range: no rating, gray color
            rating = ""
            colorScore = ContextCompat.getColor(context, R.color.pscore_gray_700)
        }
    }
    return ScoreRenderingState(rating, colorScore)
}
