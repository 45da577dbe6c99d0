package com.android.mcafee.ui.notification

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

/**
 * Clip of the swipe background: a circle centred on the middle of the start edge (or of the end
 * edge) whose radius grows with progress, from nothing at 0 to the whole row at 1.
 */
class CirclePath(private val progress: Float, private val start: Boolean) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val atLeft = start == (layoutDirection == LayoutDirection.Ltr)
        val origin = Offset(if (atLeft) 0f else size.width, size.height / 2f)
        val radius = sqrt(size.width * size.width + size.height * size.height) * progress
        return Outline.Generic(Path().apply { addOval(Rect(center = origin, radius = radius)) })
    }
}
