/*
 * Image view that reloads android:src and android:background from its XML through its own
 * Resources. The src value is routed through the overridden setImageResource, which loads
 * drawables with the context theme. Background colors and drawables are looked up without a theme.
 * The inflation constructors run this after the superclass has finished, so these values replace
 * the ones the base view applied.
 */
package com.android.mcafee.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import com.android.mcafee.framework.R

class ImageView : android.widget.ImageView {
    /**
     * Accepts a nullable context and does no attribute handling.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyStyledAttributes(context, attrs)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val outValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageView)
        try {
            for (i in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.ImageView_android_src) {
                    // A missing src resource ID becomes 0, which clears the image and the loop
                    // continues.
                    setImageResource(typedArray.getResourceId(attr, 0))
                } else if (attr == R.styleable.ImageView_android_background) {
                    typedArray.getValue(attr, outValue)
                    // Color-typed values become a flat background color, and other values load a
                    // drawable. Both lookups use the resource ID and no theme.
                    if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB8
                    ) {
                        val resourceColor = resources?.getColor(
                            typedArray.getResourceId(attr, 0)
                        )
                        if (resourceColor != null) {
                            setBackgroundColor(resourceColor)
                        }
                    } else {
                        val drawable = resources?.getDrawable(typedArray.getResourceId(attr, 0))
                        if (drawable != null) {
                            setBackgroundDrawable(drawable)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            // Recycled in finally. A RuntimeException ends the loop, so attributes after the
            // failing one are not applied.
            typedArray.recycle()
        }
    }

    /**
     * Replaces the superclass lookup by resolving resId through this view's Resources with the
     * context theme, so theme attributes inside the drawable are resolved.
     */
    override fun setImageResource(@DrawableRes resId: Int) {
        if (resId == 0) {
            setImageDrawable(null)
            return
        }
        val drawable = resources?.getDrawable(resId, context.theme)
        // If no drawable is returned, the current image is kept.
        if (drawable != null) {
            setImageDrawable(drawable)
        }
    }
}
