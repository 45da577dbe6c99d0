/*
 * Text input field that, when inflated from XML, re-reads font family, background, text color,
 * text and hint from its attributes and applies them itself. Fonts go through
 * ResourcesCompat.getFont. Backgrounds become a color or a drawable depending on the type of the
 * value. Text and hint are reloaded by string resource ID. Each value is applied after the
 * superclass constructor has finished, in the order the typed array reports the attributes.
 */
package com.android.mcafee.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import com.android.mcafee.framework.R
import com.google.android.material.textfield.TextInputEditText
import com.zenrivio.plugin.ResourcesCompat

class EditText : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyledAttributes(context, attrs)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val outValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditText)
        try {
            for (i in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(i)
                // A font that cannot be found is ignored and the loop moves on to the next
                // attribute. Other lookup failures end the loop instead.
                if (attr == R.styleable.EditText_android_fontFamily) {
                    typedArray.getValue(attr, outValue)
                    try {
                        typeface = ResourcesCompat.getFont(this.context, typedArray.getResourceId(attr, 0))
                    } catch (ex: Resources.NotFoundException) {
                    }
                } else if (attr == R.styleable.EditText_android_background) {
                    typedArray.getValue(attr, outValue)
                    if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB8 ||
                        outValue.type == TypedValue.TYPE_INT_COLOR_RGB4
                    ) {
                        // The color is read from the typed array, so literal and referenced colors are both resolved.
                        val resourceColor = typedArray.getColor(attr, 0)
                        if (resourceColor != null) {
                            setBackgroundColor(resourceColor)
                        }
                    } else {
                        // This drawable is loaded with no theme, unlike the color branch, which
                        // reads through the typed array.
                        val drawable = resources?.getDrawable(typedArray.getResourceId(attr, 0))
                        if (drawable != null) {
                            setBackgroundDrawable(drawable)
                        }
                    }
                } else if (attr == R.styleable.EditText_android_textColor) {
                    // Text color is read as a color state list, so its states are kept.
                    typedArray.getValue(attr, outValue)
                    val resourceColor = typedArray.getColorStateList(attr)
                    if (resourceColor != null) {
                        setTextColor(resourceColor)
                    }
                } else if (attr == R.styleable.EditText_android_text) {
                    // Only a string resource reference is reloaded. Literal text has resource ID
                    // 0, so it is left as the superclass set it.
                    if (typedArray.getResourceId(attr, 0) != 0) {
                        val resourceString = resources?.getString(
                            typedArray.getResourceId(attr, 0)
                        )
                        if (resourceString != null) {
                            setText(resourceString)
                        }
                    }
                } else if (attr == R.styleable.EditText_android_hint) {
                    // Follows the same rule as text: only @string references are reloaded here.
                    if (typedArray.getResourceId(attr, 0) != 0) {
                        val resourceHint = resources?.getString(
                            typedArray.getResourceId(attr, 0)
                        )
                        if (resourceHint != null) {
                            setHint(resourceHint)
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
        } finally {
            // Recycled in finally. Any RuntimeException other than a missing font stops the
            // remaining attributes from being applied.
            typedArray.recycle()
        }
    }
}
