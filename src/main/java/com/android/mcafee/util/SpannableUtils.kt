/*
 * Builds SpannableStrings that style the character range [start, end) of content. start and end
 * must lie within content, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at the range
 * edges unstyled.
 */
package com.android.mcafee.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

object SpannableUtils {
    /**
     * Example: content "Tap here" with start 4 and end 8 colors only "here".
     */
    fun spanText(@ColorInt color: Int, start: Int, end: Int, content: String)
            : SpannableString {
        val span = ForegroundColorSpan(color)
        val spannableString = SpannableString(content)
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString;
    }

    /**
     * Attaches the click handler, the optional bold style and the color to the same range, so one
     * phrase is both tappable and highlighted.
     */
    fun spanWithHyperLinkText(@ColorInt color: Int, start: Int, end: Int, content: String, cs : ClickableSpan,
                              isItBold: Boolean = false)
            : SpannableString {
        val spannableString = SpannableString(content);
        spannableString.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isItBold) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString;
    }
}
