/*
 * An AppCompat Toolbar that reapplies background, title and subtitle colors and the navigation
 * icon from its layout attributes after construction, resolving resources against the context
 * theme. The navigation icon goes through the overridden setNavigationIcon(Int), which loads the
 * drawable with the theme before passing it on.
 */
package com.android.mcafee.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R

class Toolbar: androidx.appcompat.widget.Toolbar {
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.applyStyledAttributes(context, attrs)
    }

    /**
     * Only attributes the layout set are visited; a RuntimeException ends the loop early, and
     * recycle still runs in finally.
     */
    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        var typedValue: TypedValue = TypedValue()
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar)
        try {
            for (i in 0 until a.indexCount) {
                val index: Int = a.getIndex(i)
                if (index == R.styleable.Toolbar_android_background) {
                    a.getValue(R.styleable.Toolbar_android_background, typedValue)
                    // A literal color gives resource ID 0, so the color is read from the
                    // attribute value itself rather than looked up by ID.
                    if (typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB8) {
                        // getColor reads the inline value; the default 0 is used only when the
                        // attribute cannot be read as a color.
                        var mColor: Int? = a.getColor(index, 0)
                        if(mColor != null) {
                            setBackgroundColor(mColor)
                        }
                    } else {
                        var drawable: Drawable? =
                            resources?.getDrawable(a.getResourceId(index, 0))
                        if (drawable != null) {
                            this.setBackgroundDrawable(drawable)
                        }
                    }
                } else if (index == R.styleable.Toolbar_titleTextColor) {
                    // Title and subtitle colors are looked up by resource ID, so these attributes
                    // expect a color reference rather than a literal.
                    var mColor: Int? = resources?.getColor(a.getResourceId(index, 0), context.theme)
                    if(mColor != null) {
                        setTitleTextColor(mColor)
                    }
                } else if (index == R.styleable.Toolbar_subtitleTextColor) {
                    var mColor: Int? = resources?.getColor(a.getResourceId(index, 0), context.theme)
                    if(mColor != null) {
                        setSubtitleTextColor(mColor)
                    }
                } else if (index == R.styleable.Toolbar_navigationIcon) {
                    // Goes through the override below, which resolves the drawable against the
                    // theme.
                    setNavigationIcon(a.getResourceId(index, 0))
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            a.recycle()
        }
    }

    /**
     * Loads the drawable with the current theme and hands only a non-null result to the Drawable
     * overload, leaving the current icon otherwise.
     */
    override fun setNavigationIcon(resId: Int) {
        var drawable: Drawable? =null
        if(resources != null) {
             drawable = resources?.getDrawable(resId, context.theme)
        }
        if(drawable != null) {
            setNavigationIcon(drawable)
        }
    }
}
