/*
 * Holds the outer, background and score colors used together for one score.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.graphics.Color

data class ScoreColor(
    val OutColor: Color,
    val BackColor: Color,
    val scoreColor: Color
)
