/*
 * Draws one indicator dot as a circle filling its canvas, in the primary colour for the selected
 * index and grey otherwise. Implementing the one-argument function type lets an instance be passed
 * straight to a canvas as its draw callback.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.android.mcafee.theme.ns_grey_600
import com.android.mcafee.theme.ns_primary_color

/** Draws one dot on its cell canvas: primary for the selected index, grey otherwise. */
internal class DotIndicatorDrawer(
    private val index: Int,
    private val selectedIndex: Int
) : Function1<DrawScope, Unit> {
    fun drawIndicatorDot(canvas: DrawScope) {
        val color = if (index == selectedIndex) ns_primary_color else ns_grey_600

        // No radius is given, so the default of half the smaller canvas side applies, and the
        // dot's size follows the canvas size.
        canvas.drawCircle(
            color = color,
            center = Offset(
                x = canvas.size.width / 2f,
                y = canvas.size.height / 2f
            )
        )
    }

    override fun invoke(drawScope: DrawScope) {
        drawIndicatorDot(drawScope)
    }
}
