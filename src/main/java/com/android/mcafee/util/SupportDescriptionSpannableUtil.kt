/*
 * Builds styled text made of a primary sentence, a bold tappable link text and optional trailing
 * text. Tapping the link opens the support URL from the constructor through an ACTION_VIEW intent.
 * The shortest overload delegates with empty secondary text, and the listener overload also
 * forwards the tap after opening the URL.
 */
package com.android.mcafee.util

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.android.mcafee.framework.R

class SupportDescriptionSpannableUtil(var context: Context, private var supportURL: String) {
    fun getDescription(primaryText: String, clickableText: String): SpannableStringBuilder {
        return getDescription(primaryText, clickableText, "")
    }

    /**
     * Both spans start at primaryText.length, where the separating space sits, so that space is
     * bold and tappable too. With "Need help?" (10 chars) and "Contact us", both spans cover 10 to
     * 21. SPAN_EXCLUSIVE_EXCLUSIVE keeps the secondary text appended later outside them.
     */
    fun getDescription(primaryText: String, clickableText: String, secondaryText: String): SpannableStringBuilder {
        val description = SpannableStringBuilder("")
        description.append(primaryText)

        val spannableString = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openUrl(supportURL)
            }

            // Colors the link with primaryActionTextColor and turns off the underline
            // ClickableSpan would draw.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.primaryActionTextColor)
                ds.isUnderlineText = false
            }
        }
        val startIndex = primaryText.length
        description.append(" ")
        appendBoldText(description, startIndex, clickableText)
        description.setSpan(spannableString, startIndex, description.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (secondaryText.isNotEmpty()) {
            description.append(" ")
            description.append(secondaryText)
        }

        return description
    }

    fun getDescription(primaryText: String, clickableText: String, secondaryText: String, clickListener: SpannableClickListener): SpannableStringBuilder {
        val description = SpannableStringBuilder("")
        description.append(primaryText)

        val spannableString = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openUrl(supportURL)
                // Runs after openUrl, so the listener is called even when a blank URL opened
                // nothing.
                clickListener.onCLick(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.primaryActionTextColor)
                ds.isUnderlineText = false
            }
        }
        val startIndex = primaryText.length
        description.append(" ")
        appendBoldText(description, startIndex, clickableText)
        description.setSpan(spannableString, startIndex, description.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (secondaryText.isNotEmpty()) {
            description.append(" ")
            description.append(secondaryText)
        }

        return description
    }

    private fun appendBoldText(spannableStringBuilder: SpannableStringBuilder, startPos: Int, boldText: String) {
        val style = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.append(boldText)
        spannableStringBuilder.setSpan(style, startPos, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Blank URLs are ignored. FLAG_ACTIVITY_NEW_TASK lets the activity start when context is not
     * an Activity.
     */
    private fun openUrl(url: String) {
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
