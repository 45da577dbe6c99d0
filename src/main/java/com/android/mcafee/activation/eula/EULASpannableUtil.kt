/*
 * Builds the EULA sentence as a SpannableStringBuilder in which the licence phrase and the privacy
 * phrase can be tapped to open their URLs in a browser. getEULAString joins four string resources
 * and a trailing dot, and wraps the second and fourth parts in ClickableSpanExt spans. Each span
 * stores only a position tag, and getURL turns that tag into a URL when the span is clicked.
 */
package com.android.mcafee.activation.eula

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.android.mcafee.activation.R
import kotlin.text.isBlank

class EULASpannableUtil(var context: Context, private val privacyUrl: String, private val licenseUrl: String) {

    /**
     * Tags stored in each span to tell the two links apart; getURL maps them to URLs.
     */
    private val privacyPosition = 1
    private val licensePosition = 2

    inner class ClickableSpanExt(val position : Int) : ClickableSpan() {
        override fun onClick(view: View) {
            val url: String = getURL(position)
            // A blank URL, whether empty or whitespace only, makes the click do nothing.
            if (!url.isBlank()) {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The activity is started from the application context, which is not an Activity,
                // so Android requires FLAG_ACTIVITY_NEW_TASK.
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                view.context.applicationContext.startActivity(webIntent)
            }
        }
    }

    /**
     * startPos must be the builder length before clickableText is appended, so the span covers
     * exactly the new text. For example, with a 10-character prefix and a 7-character link text,
     * the span runs from 10 to 17. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the
     * span.
     */
    private fun appendClickableText(stringBuilder: SpannableStringBuilder, startPos : Int,
                                    clickableText: String, position: Int) {
        stringBuilder.append(clickableText)
        stringBuilder.setSpan(
                ClickableSpanExt(position),
            startPos, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The result is the licence link followed by the privacy link, with plain text before, between
     * and after them.
     */
    fun getEULAString(): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder("")
        stringBuilder.append(context.resources.getString(R.string.eula_text_second_part_one))
        appendClickableText(stringBuilder, stringBuilder.length,
                context.resources.getString(R.string.eula_text_second_part_two),
                licensePosition)
        stringBuilder.append(context.resources.getString(R.string.eula_text_second_part_three))
        appendClickableText(stringBuilder, stringBuilder.length,
                context.resources.getString(R.string.eula_text_second_part_four),
                privacyPosition)
        stringBuilder.append(context.resources.getString(R.string.dot))
        return stringBuilder
    }

    fun getURL(position: Int): String {
        // Any position other than the two tags falls back to the privacy URL.
        return when (position) {
            privacyPosition -> privacyUrl
            licensePosition -> licenseUrl
            else -> privacyUrl
        }
    }
}
