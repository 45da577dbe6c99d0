/*
 * Card view that re-reads android:background and cardBackgroundColor from its XML and applies them
 * through its own Resources with the context theme. Both inflation constructors call
 * applyStyledBackground after the superclass has set itself up, so the values resolved here
 * replace whatever the base card applied. The single-argument constructor, used from code, skips
 * this step. Attributes are handled in the order the typed array reports them.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R

class CardView : androidx.cardview.widget.CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledBackground(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyledBackground(context, attrs)
    }

    private fun applyStyledBackground(context: Context, attrs: AttributeSet?) {
        val outValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardView)
        try {
            // Only attributes actually set in the XML are visited, because indexCount and getIndex
            // skip unset ones.
            for (i in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.CardView_android_background) {
                    typedArray.getValue(attr, outValue)
                    // A color, whether literal or from a @color reference, resolves to one of
                    // these four types and becomes a flat background color. Any other value goes
                    // to the drawable branch.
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
                        // This getDrawable call passes the context theme, so theme attributes
                        // inside the drawable are resolved here.
                        val drawable = resources?.getDrawable(
                            typedArray.getResourceId(attr, 0), context.theme
                        )
                        if (drawable != null) {
                            setBackgroundDrawable(drawable)
                        }
                    }
                } else if (attr == R.styleable.CardView_cardBackgroundColor) {
                    typedArray.getValue(attr, outValue)
                    if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB4
                    ) {
                        val resourceColor = resources?.getColor(
                            typedArray.getResourceId(
                                attr,
                                0
                            ), context.theme
                        )
                        if (resourceColor != null) {
                            setCardBackgroundColor(resourceColor)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            // Recycled in finally so the typed array is released even when a lookup fails. A
            // RuntimeException thrown above is swallowed, and the attributes after it are skipped.
            typedArray.recycle()
        }
    }

    /**
     * Only defers to the superclass.
     */
    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }
}
