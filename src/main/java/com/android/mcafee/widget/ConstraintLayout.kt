/*
 * ConstraintLayout that re-applies android:background from its XML after construction. Colors and
 * drawables are resolved through its own Resources with the context theme. Only the two inflation
 * constructors call applyBackgroundAttribute.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R

class ConstraintLayout : androidx.constraintlayout.widget.ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyBackgroundAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyBackgroundAttribute(context, attrs)
    }

    private fun applyBackgroundAttribute(context: Context, attrs: AttributeSet?) {
        val outValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout)
        try {
            // Only attributes set in the XML are visited.
            for (i in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.ConstraintLayout_android_background) {
                    typedArray.getValue(attr, outValue)
                    // Color-typed values become a flat background color, and anything else is
                    // loaded as a drawable with the context theme.
                    if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB4
                    ) {
                        val resourceColor = resources?.getColor(
                            typedArray.getResourceId(attr, 0), context.theme
                        )
                        if (resourceColor != null) {
                            setBackgroundColor(resourceColor)
                        }
                    } else {
                        val drawable = resources?.getDrawable(
                            typedArray.getResourceId(attr, 0), context.theme
                        )
                        if (drawable != null) {
                            setBackgroundDrawable(drawable)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            // Recycled even on failure. A RuntimeException from a lookup is swallowed, leaving
            // whatever background the superclass had already set.
            typedArray.recycle()
        }
    }
}
