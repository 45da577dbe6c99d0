package com.android.mcafee.framework

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Bullet of a list item, a filled circle of the given radius in the text colour, followed by a
 * gap before the text; sizes in pixels.
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the item gets a bullet.
        if ((text as? Spanned)?.getSpanStart(this) != start) {
            return
        }
        val style = paint.style
        paint.style = Paint.Style.FILL
        val yPosition = if (layout != null) {
            val line = layout.getLineForOffset(start)
            (layout.getLineBaseline(line) - bulletRadius * 2).toFloat()
        } else {
            (top + bottom) / 2f
        }
        val xPosition = (x + dir * bulletRadius).toFloat()
        canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
