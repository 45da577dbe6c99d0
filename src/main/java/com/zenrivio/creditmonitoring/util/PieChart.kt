/*
 * Draws a donut chart. Each of the first numberOfParts values in data gets a filled wedge in the
 * matching color, sized by its share of the sum of all of data. A white circle of radius 90 is
 * then drawn over the center.
 */
package com.zenrivio.creditmonitoring.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportFragment

class PieChart(creditReportFragment: CreditReportFragment, numberOfParts : Int, data: IntArray, color: IntArray) : View(creditReportFragment.context) {
    var numberOfParts: Int = numberOfParts
    var cx: Int = 0
    var cy: Int = 0
    var start: Float = 0.toFloat()
    var data: IntArray = data
    var color: IntArray = color

    private fun computeSweepAngles(): FloatArray {

        val totalVal = total
        val sweepAngles = FloatArray(data.size)

        for (i in data.indices) {
            // Dividing the Int by the Float total keeps the fraction. For example, data {1, 3}
            // gives a total of 4 and angles of 90 and 270. A total of zero gives NaN angles.
            sweepAngles[i] = (data[i] / totalVal)*360
        }

        return sweepAngles
    }

    private val total: Float
        get() {
            var total = 0f
            for (value in data) {
                total += value.toFloat()
            }
            return total
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas!!.drawColor(Color.WHITE)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0f

        paint.style = Paint.Style.FILL
        val sweepAngles = computeSweepAngles()
        // The bounding square uses width for both sides, so the pie's size depends on width alone
        // and its top-left corner sits at the view's origin.
        val r = RectF(0f, 0f, this.width.toFloat(), this.width.toFloat())

        paint.color  =Color.BLACK

        // Each wedge starts where the previous one ended because start grows by every sweep.
        // numberOfParts must not exceed the sizes of data and color.
        for (i in 0 until numberOfParts) {
            paint.color =color[i]
            paint.style =Paint.Style.FILL
            canvas.drawArc(r, start, sweepAngles[i], true, paint)
            start += sweepAngles[i]
        }
        val paint1  =Paint()
        paint1.style =Paint.Style.FILL
        paint1.color =Color.WHITE
        cx = (this.width / 2)
        cy =this.width/ 2
        // The circle is centred in the width-sized square and covers the middle of the wedges,
        // which turns the pie into a ring.
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), 90f, paint1)
    }

}
