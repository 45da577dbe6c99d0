/*
 * Extends the Material button so that several XML attributes are re-read after the superclass
 * constructor and applied directly. A font family becomes the typeface, a text color is set as a
 * state list, a string resource becomes the text, and a literal color read under the tint entry
 * becomes the background color. A background attribute is not applied; its branch only writes an
 * error log. The two attribute-taking constructors run applyStyleAttrs, while the context-only one
 * does not. A missing font is skipped for that attribute alone, but any other RuntimeException
 * leaves the loop and skips every attribute not yet handled.
 */
package com.android.mcafee.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.framework.R
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.ResourcesCompat

@StabilityInferred(parameters = 0)
class MaterialButton : com.google.android.material.button.MaterialButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyleAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyleAttrs(context, attrs)
    }

    /**
     * The loop advances index by one per pass and compares each getIndex result against the
     * styleable constants. Each attribute present in the XML is therefore handled by at most one
     * branch, in the order the TypedArray reports them.
     */
    private fun applyStyleAttrs(context: Context, set: AttributeSet?) {
        val typedValue = TypedValue()

        val typedArray =
            context.obtainStyledAttributes(
                set,
                R.styleable.MaterialButton
            )

        try {
            var index = 0
            while (index < typedArray.indexCount) {
                val attr = typedArray.getIndex(index)

                if (attr == R.styleable.MaterialButton_android_fontFamily) {

                    typedArray.getValue(
                        attr,
                        typedValue
                    )

                    // This inner catch lets a missing font resource be skipped while the loop goes
                    // on to the remaining attributes. Without it, the outer catch would end the
                    // whole loop.
                    try {
                        val font = ResourcesCompat.getFont(
                            this.context,
                            typedArray.getResourceId(
                                attr,
                                0
                            )
                        )
                        typeface = font
                    } catch (e: Resources.NotFoundException) {

                    }


                } else if (attr == R.styleable.MaterialButton_android_background) {

                    // Nothing is applied for this attribute; this log entry is the only effect of
                    // the branch.
                    McLog.e(
                        "MaterialButton",
                        "Background shouldn't be set in MaterialButton. See Android doc for more details"
                    )

                } else if (attr == R.styleable.MaterialButton_android_textColor) {

                    typedArray.getValue(
                        attr,
                        typedValue
                    )

                    // Read as a color state list, so a selector keeps its states and a literal
                    // color is applied as well.
                    val color = typedArray.getColorStateList(
                        attr
                    )
                    color?.let {
                        setTextColor(
                            it
                        )
                    }

                } else if (attr == R.styleable.MaterialButton_android_text) {
                    // A literal string has resource id 0 and fails this check, so only string
                    // resource references are re-applied here. Literal text is left as the
                    // TextView superclass set it.
                    if (typedArray.getResourceId(attr, 0) != 0) {
                        resources?.getString(
                            typedArray.getResourceId(
                                attr,
                                0
                            )
                        )?.let {
                            setText(
                                it
                            )
                        }
                    }
                } else if (attr == R.styleable.MaterialButton_backgroundTint) {
                    typedArray.getValue(
                        R.styleable.MaterialButton_android_background,
                        typedValue
                    )
                    // setBackgroundColor runs only when the value read has one of the four literal
                    // color types. For any other type this branch does nothing.
                    if (typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB4 || typedValue.type == TypedValue.TYPE_INT_COLOR_RGB8) {

                        val color = resources?.getColor(
                            typedArray.getResourceId(
                                attr,
                                0
                            )
                        )
                        color?.let {
                            setBackgroundColor(
                                it
                            )
                        }
                    }
                }
                index++
            }
        } catch (re: RuntimeException) {

        } finally {
            // Recycled in finally so the TypedArray is released even after a caught exception.
            typedArray.recycle()
        }
    }

    companion object
}
