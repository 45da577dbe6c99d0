/*
 * FrameLayout that re-applies android:background from its XML after construction. Color-typed
 * values become a flat color and anything else becomes a drawable. Only the two inflation
 * constructors do this; the code-only constructor does not.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R

class FrameLayout : android.widget.FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyledBackground(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledBackground(context, attrs)
    }

    private fun applyStyledBackground(context: Context, attrs: AttributeSet?) {
        val outValue = TypedValue()
        val a = context.obtainStyledAttributes(attrs, R.styleable.FrameLayout)
        try {
            for (i in 0 until a.indexCount) {
                val attr = a.getIndex(i)
                if (attr == R.styleable.FrameLayout_android_background) {
                    a.getValue(attr, outValue)
                    // The color branch looks the color up by resource ID with no theme, while the
                    // drawable branch passes the context theme.
                    if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB4
                    ) {
                        val bg = resources?.getColor(a.getResourceId(attr, 0))
                        if (bg != null) {
                            setBackgroundColor(bg)
                        }
                    } else {
                        val bg = resources?.getDrawable(a.getResourceId(attr, 0), context.theme)
                        if (bg != null) {
                            setBackgroundDrawable(bg)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            // Recycled even on failure. Any RuntimeException during lookup is swallowed, and the
            // superclass background is kept.
            a.recycle()
        }
    }
}
