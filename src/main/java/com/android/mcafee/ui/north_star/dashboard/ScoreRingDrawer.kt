/*
 * Draws a circular score gauge: a white disc, then a full ring in the back colour, then a score
 * arc starting at the top. Stroke widths arrive in dp and are converted to pixels with the draw
 * scope's density.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * score is a sweep in degrees, not a fraction: 90f draws a quarter ring from twelve to three
 * o'clock, and 360f draws a full ring.
 */
class ScoreRingDrawer(
    private val scoreColor: ScoreColor,
    private val widthBackCircle : Float,
    private val widthOutCircle : Float,
    private val score: Float
) : Function1<DrawScope, Unit> {
    /**
     * Order matters because each call paints over the previous one, which keeps the score arc
     * visible above the background ring. Round caps extend past each arc end by half a stroke
     * width.
     */
    override fun invoke(drawScope: DrawScope) {
        with (drawScope) {
            drawCircle(color = Color.White)
            // Full background ring
            drawArc(
                color = scoreColor.BackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = widthBackCircle.dp.toPx(), cap = StrokeCap.Round)
            )
            // Score arc starting from the top
            drawArc(
                color = scoreColor.OutColor,
                startAngle = -90f,
                sweepAngle = score,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = widthOutCircle.dp.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
