package com.android.mcafee.widget.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.android.mcafee.framework.R

/**
 * Dots indicator whose dots are small circles (layout dot_layout).
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {

    override fun addDot(index: Int) {
        val dotLayout = LayoutInflater.from(context).inflate(R.layout.dot_layout, this, false)
        val dot = dotLayout.findViewById<ImageView>(R.id.dot)
        val size = (8 * resources.displayMetrics.density).toInt()
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(size, size)
        }
        addView(dotLayout)
        dots.add(dot)
    }
}
