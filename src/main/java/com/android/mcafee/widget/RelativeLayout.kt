/*
 * Extends the platform RelativeLayout and re-applies an XML android:background after the
 * superclass constructor, by the same procedure as the package's LinearLayout. Literal colors go
 * through setBackgroundColor, and any other value is loaded as a drawable with the context theme.
 * Only the constructors that receive an AttributeSet do this; the context-only one builds a plain
 * layout.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.framework.R

@StabilityInferred(parameters = 0)
class RelativeLayout : android.widget.RelativeLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyBackgroundAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        applyBackgroundAttr(context, attrs)
    }

    /**
     * The styled array is obtained with no default style, so it holds only values from the
     * AttributeSet and the theme. A RuntimeException from any lookup is swallowed, ending the
     * loop.
     */
    private fun applyBackgroundAttr(context: Context, set: AttributeSet?) {
        val typedValue = TypedValue()

        val typedArray =
            context.obtainStyledAttributes(
                set,
                R.styleable.RelativeLayout
            )

        try {
            for (index in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(index)
                if (attr == R.styleable.RelativeLayout_android_background) {
                    typedArray.getValue(
                        R.styleable.RelativeLayout_android_background,
                        typedValue
                    )
                    // Only the four literal color types reach setBackgroundColor. A value of any
                    // other type is treated as a drawable.
                    if (typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB8
                        || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB8
                    ) {
                        val color = resources?.getColor(
                            typedArray.getResourceId(
                                index,
                                0
                            )
                        )
                        color?.let {
                            setBackgroundColor(
                                it
                            )
                        }
                    } else {
                        // Non-color values are loaded with the context theme, so theme attributes
                        // inside the drawable resource resolve.
                        val backgroundDrawable =
                            resources?.getDrawable(
                                typedArray.getResourceId(
                                    index,
                                    0
                                ),
                                context.theme
                            )
                        backgroundDrawable?.let {
                            background = it
                        }
                    }
                }
            }
        } catch (re: RuntimeException) {
        } finally {
            // The TypedArray is recycled on every path, including after a caught exception, and is
            // not used afterwards.
            typedArray.recycle()
        }
    }
}
