/*
 * Pairs the rating text with the resolved color int produced for a protection score.
 */
package com.android.mcafee.ui.dashboard.adapter

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ScoreRenderingState(
    val rating: String,
    val colorScore: Int
)
