package com.android.mcafee.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

object StringUtils {
    /**
     * To make the links in the string as clickable which are available as UrlSpan in SpannableStringBuilder
     */
    private fun makeLinkClickable(context: Context, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // A null span or null url makes the click do nothing.
                span?.url?.let {
                    CommonPhoneUtils().openBrowser(context, it)
                }
            }

            // Calls super first so the link color is kept and only the underline is cleared.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turns off the underline that ClickableSpan draws by default, so links show no
                // underline.
                ds.isUnderlineText = false
            }
        }
        // Reuses the original span's range and flags so the clickable span covers the same text
        // before the URL span is removed.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * To get the spannable string with underline for the links in the EULA text
     *
     * @param stringEulaContent  EULA text with links
     */
    fun getSpannableStringWithUnderLine(stringEulaContent: String): SpannableStringBuilder {
        val html = HtmlCompat.fromHtml(stringEulaContent, 0)
        val strBuilder = SpannableStringBuilder(html)
        val urls = strBuilder.getSpans(0, html.length, URLSpan::class.java)
        for (span in urls) {
            val underlineSpan = UnderlineSpan()
            // The URLSpan stays in place, so the underlined text is still a link.
            strBuilder.setSpan(
                underlineSpan,
                strBuilder.getSpanStart(span),
                strBuilder.getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return strBuilder
    }


    /**
     * Get complete EULA text with clickable URIs.
     */
    fun getSpannableStringWithUrl(context: Context, stringEulaContent: String): SpannableStringBuilder {
        val html = HtmlCompat.fromHtml(stringEulaContent, 0)
        val strBuilder = SpannableStringBuilder(html)
        val urls = strBuilder.getSpans(0, html.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(context, strBuilder, span)
        }
        return strBuilder
    }


    /**
     * Replaces the place holders with the resource strings.
     *
     * @param message  the message having placeholders appearing as '{' followed by a number, followed by a '}'.
     * @param plugs The strings by which the place holders are to be replaced.
     * @return the modified message string with the place holders replaced.
     */
    fun populateResourceString(message: String, plugs: Array<String>?): String {
        var index = 0
        if (plugs == null) {
            // With no plugs the message is returned unchanged, braces included.
            return message
        }
        val toReturn = StringBuffer(100)
        var nextPlug = message.indexOf('{', 0)
        var messageStart = 0
        while (nextPlug != -1) {
            toReturn.append(message.substring(messageStart, nextPlug))
            try {
                // Only the single character after '{' is read as the index, so "{12}" uses
                // plugs[1] and indexes above 9 cannot be reached.
                index = Integer.parseInt(message.substring(nextPlug + 1, nextPlug + 2))
                toReturn.append(plugs[index])
            } catch (e: IndexOutOfBoundsException) {
                // An index with no matching plug keeps the placeholder text as written.
                toReturn.append(message.substring(nextPlug, nextPlug + 3))
            } catch (e: NumberFormatException) {
                // Not a placeholder, so the brace is kept as ordinary text.
                toReturn.append('{')
                messageStart = nextPlug + 1
                nextPlug = message.indexOf('{', nextPlug + 1)
                continue
            }
            // Skips exactly three characters, so a placeholder is assumed to be '{', one digit and
            // '}'. For "Hi {0}!" with plugs ["Ann"], this gives "Hi Ann!".
            messageStart = nextPlug + 3
            nextPlug = message.indexOf('{', nextPlug + 1)
        }
        return toReturn.append(message.substring(messageStart, message.length)).toString()
    }
}
