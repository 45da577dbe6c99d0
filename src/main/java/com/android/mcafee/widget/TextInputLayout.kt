/*
 * Restyles a Material outlined text field between neutral, focused, error and valid looks by
 * setting the box stroke color, hint color, error text and end icon together. Each style method
 * finishes by rebuilding the stroke color list from buildStrokeColorStateList or
 * buildCreditStrokeColorStateList, which pick one color from the current text, the error flag and
 * focus. The private valid flag makes focus(hasFocus, i) and clearFocus keep the green look. When
 * the text is empty, the error methods fall back to the focus style.
 */
package com.android.mcafee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.android.mcafee.framework.R

class TextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Only the one-argument setValid writes this flag, so it starts false and the grey look
     * applies until a caller marks the field valid.
     */
    private var valid = false

    init {
        // The no-argument call resolves to the one-parameter focus, which clears error and end
        // icon and gets the grey stroke and hint through the clearFocus override.
        focus()
    }

    /**
     * A call passing a single Boolean resolves here, not to focus(hasFocus, i), because Kotlin
     * prefers the candidate that fills no default parameter; with false no colors are set here and
     * clearFocus supplies them.
     */
    fun focus(hasFocus: Boolean = false) {
        isErrorEnabled = false
        endIconDrawable = null

        if (hasFocus) {
            boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.primaryColor, context.theme)
            setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.primaryColor, context.theme))
            // Error was switched off above and valid is passed as false, so the list is the
            // primary color while the layout holds focus, otherwise grey.
            setBoxStrokeColorStateList(this.buildStrokeColorStateList(false))
        } else {
            clearFocus()
        }
    }

    fun setError(errMsg: String) {
        isErrorEnabled = true
        error = errMsg
        boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.red_error, context.theme)
        setEndIconTintList(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))
        endIconDrawable = ResourcesCompat.getDrawable(this@TextInputLayout.resources, R.drawable.ic_invalid, context.theme)
        setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))

        // Error is already enabled, so non-blank text gives an all-red list; blank or
        // whitespace-only text falls through to the primary or grey color.
        setBoxStrokeColorStateList(this.buildStrokeColorStateList(false))

        endIconMode = END_ICON_CUSTOM
        isClickable = true

        // An empty field switches to the focus style, which disables the error and removes the end
        // icon, so the message stays only while text is present; this check is untrimmed, unlike
        // the stroke list's.
        if (editText?.text?.length == 0) {
            focus(editText?.hasFocus()!!)
        }

        // Tapping the icon empties the text, then reapplies the focus style, which drops the error
        // and the icon.
        setEndIconOnClickListener {
            editText?.text?.clear()

            focus(editText?.hasFocus()!!)
        }
    }

    /**
     * A single-argument call resolves here rather than to the two-argument overload, so it only
     * stores the flag and restyles nothing.
     */
    fun setValid(value : Boolean) {
        valid = value
    }

    fun isValid(): Boolean = valid

    /**
     * @param valid mark field valid
     * @param needCheckMark whether to show the check mark end icon
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setValid(valid: Boolean, needCheckMark: Boolean = true) {
        // The parameter shadows the field, so this overload restyles without changing what isValid
        // returns; false goes to the focused look through focus(true).
        isErrorEnabled = false
        if (valid) {
            boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.green_valid, context.theme)
            setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.green_valid, context.theme))
            isEndIconCheckable = false
            setEndIconTintList(this@TextInputLayout.resources.getColorStateList(R.color.green_valid, context.theme))
            if (needCheckMark) {
                endIconDrawable = this@TextInputLayout.resources.getDrawable(R.drawable.ic_valid, context.theme)
                endIconMode = END_ICON_CUSTOM
            }
            // With error off, non-blank text makes the whole list green; blank text gets primary
            // or grey by focus.
            setBoxStrokeColorStateList(this.buildStrokeColorStateList(true))
        } else {
            focus(true)
        }
    }

    /**
     * Reached only when both arguments are passed; i is the color resource for stroke and hint
     * while the field is not valid.
     */
    fun focus(hasFocus: Boolean, i: Int = R.color.buttonDisabledTextColor) {
        isErrorEnabled = false
        endIconDrawable = null

        boxStrokeColor = this@TextInputLayout.resources.getColor(if (valid) R.color.green_valid else i, context.theme)
        setHintTextColor(this@TextInputLayout.resources.getColorStateList(if (valid) R.color.green_valid else i, context.theme))
        // A false hasFocus then runs clearFocus, which overwrites stroke and hint with green or
        // grey, so i is visible only while focused.
        if (!hasFocus) {
            clearFocus()
        }

        setBoxStrokeColorStateList(this.buildStrokeColorStateList(valid))
    }

    /**
     * Like setError(errMsg), except the invalid icon is set only when isCheckMarkNeeded is true;
     * tint, mode and the clear-on-click listener apply either way.
     */
    fun setError(errMsg: String, isCheckMarkNeeded: Boolean) {
        isErrorEnabled = true
        error = errMsg
        boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.red_error, context.theme)
        setEndIconTintList(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))

        if (isCheckMarkNeeded) {
            endIconDrawable = ResourcesCompat.getDrawable(this@TextInputLayout.resources, R.drawable.ic_invalid, context.theme)
        }

        setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))

        setBoxStrokeColorStateList(this.buildStrokeColorStateList(false))

        endIconMode = END_ICON_CUSTOM
        isClickable = true

        if (editText?.text?.length == 0) {
            focus(editText?.hasFocus()!!)
        }

        setEndIconOnClickListener {
            editText?.text?.clear()

            focus(editText?.hasFocus()!!)
        }
    }

    /**
     * Error style with a caller-chosen end icon loaded by resource ID; this overload sets no end
     * icon click listener.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setError(errMsg: String, @DrawableRes iconResId: Int) {
        isErrorEnabled = true
        error = errMsg
        boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.red_error, context.theme)
        setEndIconTintList(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))
        isEndIconCheckable = false
        setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.red_error, context.theme))
        isClickable = true

        endIconDrawable = this@TextInputLayout.resources.getDrawable(iconResId, context.theme)
        setBoxStrokeColorStateList(this.buildStrokeColorStateList(false))
        endIconMode = END_ICON_CUSTOM

        if (editText?.text?.length == 0) {
            focus(editText?.hasFocus()!!)
        }
    }

    /**
     * Error style for the credit monitoring field; the end icon is shown only when needEndIcon is
     * true and is removed otherwise.
     */
    fun setCreditMonitoringError(errMsg: String, needEndIcon: Boolean = false) {
        isErrorEnabled = true
        error = errMsg
        boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.mcafee_brand_red, context.theme)

        if(needEndIcon) {
            setEndIconTintList(this@TextInputLayout.resources.getColorStateList(R.color.mcafee_brand_red, context.theme))
            endIconDrawable = ResourcesCompat.getDrawable(this@TextInputLayout.resources, R.drawable.ic_invalid, context.theme)
            endIconMode = END_ICON_CUSTOM
            isClickable = true
        } else {
            endIconDrawable = null
        }

        setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.mcafee_brand_red, context.theme))
        setBoxStrokeColorStateList(this.buildCreditStrokeColorStateList(false))

        if (editText?.text?.length == 0) {
            // This fallback uses the shared focus, which rebuilds the regular stroke list rather
            // than the credit one.
            focus(editText?.hasFocus()!!)
        }

        // Unlike setError, the icon click keeps the text and only reapplies the focus style.
        setEndIconOnClickListener {
           focus(editText?.hasFocus()!!)
        }
    }

    /**
     * When not focused this still ends in clearFocus, which uses the regular stroke list.
     */
    fun setCreditMonitoringFocus(hasFocus: Boolean = false) {
        isErrorEnabled = false
        endIconDrawable = null

        if (hasFocus) {
            boxStrokeColor = this@TextInputLayout.resources.getColor(R.color.primaryColor, context.theme)
            setHintTextColor(this@TextInputLayout.resources.getColorStateList(R.color.primaryColor, context.theme))
            setBoxStrokeColorStateList(this.buildCreditStrokeColorStateList(false))
        } else {
            clearFocus()
        }
    }

    /**
     * One color is used for every listed state, so the stroke does not vary with focus, hover or
     * enabled state. Checks run in order: non-blank text with error enabled gives red, non-blank
     * text with isValidFiled gives green, then primary if focused, else grey. Example: text of two
     * spaces trims to empty, so with error on and focus held the result is primary.
     */
    private fun buildStrokeColorStateList(isValidFiled: Boolean): ColorStateList {
        // With no edit text, null is compared with 0, so the field counts as non-empty.
        val isEmpty = editText?.text?.trim()?.length == 0
        val colorId = if (!isEmpty && isErrorEnabled) {
            R.color.red_error
        } else if (!isEmpty && isValidFiled) {
            R.color.green_valid
        } else if (hasFocus()) {
            R.color.primaryColor
        } else {
            R.color.buttonDisabledTextColor
        }

        val color = resources.getColor(colorId, context.theme)

        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active), intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused), intArrayOf(android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(color, color, color, color, color, color)
        )
    }

    /**
     * Same selection as buildStrokeColorStateList; only the error color differs.
     */
    private fun buildCreditStrokeColorStateList(isValidFiled: Boolean): ColorStateList {
        val isEmpty = editText?.text?.trim()?.length == 0
        val colorId = if (!isEmpty && isErrorEnabled) {
            R.color.mcafee_brand_red
        } else if (!isEmpty && isValidFiled) {
            R.color.green_valid
        } else if (hasFocus()) {
            R.color.primaryColor
        } else {
            R.color.buttonDisabledTextColor
        }

        val color = resources.getColor(colorId, context.theme)

        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active), intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused), intArrayOf(android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(color, color, color, color, color, color)
        )
    }

    /**
     * Every unfocused path of both focus methods and setCreditMonitoringFocus ends here, resetting
     * stroke, hint and list to green when valid is set, otherwise grey.
     */
    override fun clearFocus() {
        super.clearFocus()
        boxStrokeColor = resources.getColor(if (valid) R.color.green_valid else R.color.buttonDisabledTextColor, context.theme)
        setHintTextColor(resources.getColorStateList(if (valid) R.color.green_valid else R.color.buttonDisabledTextColor, context.theme))
        setBoxStrokeColorStateList(this.buildStrokeColorStateList(valid))
    }

    /**
     * Gaining focus applies the focused style before super; losing focus restyles nothing here.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) {
            this.focus(gainFocus)
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

}
