/*
 * Re-applies an XML android:background to a platform LinearLayout after the superclass constructor
 * has run. Both constructors that take an AttributeSet call applyBackgroundAttr. That method walks
 * the attributes the styled array actually holds. For the background entry, it uses
 * setBackgroundColor when the value is a literal color type and a theme-resolved drawable
 * otherwise. The context-only constructor skips this, since it has no XML attributes to read.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.framework.R

@StabilityInferred(parameters = 0)
open class LinearLayout : android.widget.LinearLayout {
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
     * Only indices returned by getIndex are visited, so attributes absent from the XML are never
     * touched. A RuntimeException thrown while resolving a resource is caught and ignored, so
     * construction finishes with whatever background the superclass already set.
     */
    private fun applyBackgroundAttr(context: Context, set: AttributeSet?) {
        val typedValue = TypedValue()

        val typedArray =
            context.obtainStyledAttributes(
                set,
                R.styleable.LinearLayout
            )

        try {
            for (index in 0 until typedArray.indexCount) {

                val attr = typedArray.getIndex(index)

                if (attr == R.styleable.LinearLayout_android_background) {

                    typedArray.getValue(
                        R.styleable.LinearLayout_android_background,
                        typedValue
                    )

                    // The four TYPE_INT_COLOR_* types cover the #ARGB, #AARRGGBB, #RGB and #RRGGBB
                    // literal forms. Any other value type falls through to the drawable branch.
                    if (typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB8) {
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
                        // The drawable is loaded with the context theme, so theme attributes
                        // referenced inside the drawable resource can resolve.
                        val backgroundDrawable =
                            resources?.getDrawable(
                                typedArray.getResourceId(
                                    index,
                                    0
                                ),
                                context?.theme
                            )

                        backgroundDrawable?.let{
                            background = it
                        }
                    }
                }
            }
        } catch (re: RuntimeException) {
        } finally {
            // Recycling in finally returns the TypedArray even when a lookup threw. The array must
            // not be read after this call.
            typedArray.recycle()
        }
    }
}
