/*
 * A TextView that, when inflated with attributes, applies background, text color, resource text
 * and font family itself after the platform constructor has run. Each attribute the layout sets is
 * read from the styled array and mapped to a setter, and a font resource also selects a bold or
 * normal style. The context-only constructor skips this step.
 */
package com.android.mcafee.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R
import com.zenrivio.plugin.ResourcesCompat

class TextView : android.widget.TextView {
    constructor(context: Context?) : super(context) {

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
     * Only attributes the layout actually set are visited; a RuntimeException from any lookup ends
     * the loop with the rest unapplied, while recycle in finally always returns the array.
     */
    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        var typedValue: TypedValue = TypedValue()
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextView)
        try {
            for (i in 0 until a.indexCount) {
                val index: Int = a.getIndex(i)
                if (index == R.styleable.TextView_android_background) {
                    a.getValue(R.styleable.TextView_android_background, typedValue)
                    // Inline color literals have no resource ID, so the color is read
                    // from the resolved value.
                    if (typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB8) {
                        var mColor: Int? = typedValue.data
                        if(mColor != null) {
                            setBackgroundColor(mColor)
                        }
                    } else {
                        // Any non-color value is loaded as a drawable resource by its ID.
                        var drawable: Drawable? =
                            resources?.getDrawable(a.getResourceId(index, 0))
                        if (drawable != null) {
                            this.setBackgroundDrawable(drawable)
                        }
                    }
                } else if (index == R.styleable.TextView_android_textColor) {
                    a.getValue(R.styleable.TextView_android_textColor, typedValue)
                    // Types from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT are inline colors and
                    // used directly; otherwise the resource is resolved, and for a color state
                    // list resource getColor yields its default color.
                    var mColor: Int? = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else resources?.getColor(a.getResourceId(index, 0))
                    if(mColor != null) {
                        setTextColor(mColor)
                    }
                } else if (index == R.styleable.TextView_android_text) {
                    // A literal string has resource ID 0 and is skipped here; only string
                    // references are resolved and set.
                    if (a.getResourceId(index, 0) != 0) {
                        var mText: String? = resources?.getString(a.getResourceId(index, 0))
                        if (mText != null) {
                            text = mText
                        }
                    }
                } else if (index == R.styleable.TextView_android_fontFamily) {
                    a.getValue(R.styleable.TextView_android_fontFamily, typedValue)
                    try {
                        // A NotFoundException from the font lookup is ignored, so the remaining
                        // attributes still apply.
                        val mTypeface:Typeface? = ResourcesCompat.getFont(this.context, a.getResourceId(index, 0))
                        applyFont(mTypeface, a.getResourceId(index, 0))
                    } catch (e: Resources.NotFoundException) {
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            a.recycle()
        }
    }

    /**
     * Bold and semi-bold fonts both request BOLD, normal requests NORMAL, and any other font is
     * set without a style.
     */
    private fun applyFont(typeface: Typeface?, resId: Int) {
        if (resId == R.font.poppins_bold) {
            setTypeface(typeface, Typeface.BOLD)
        } else if (resId == R.font.poppins_semi_bold) {
            setTypeface(typeface, Typeface.BOLD)
        } else if (resId == R.font.poppins_normal) {
            setTypeface(typeface, Typeface.NORMAL)
        } else {
            setTypeface(typeface)
        }
    }

}
