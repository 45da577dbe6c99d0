/*
 * Turns HTML strings into styled text in legacy parsing mode. The list variant replaces each
 * parsed bullet span with an ImprovedBulletSpan built from the dimen_3dp and dimen_8dp resources.
 */
package com.android.mcafee.framework

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.core.text.HtmlCompat
import org.intellij.lang.annotations.Language

fun getHtmlText(data: String): Spanned {
    return HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
fun getSpannableHtmlList(
    context: Context,
    @Language("html") html: String
): SpannableStringBuilder {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val builder = SpannableStringBuilder(spanned)
    // getSpans returns an array, so removing and adding spans inside the loop doesn't disturb
    // iteration.
    builder.getSpans(0, builder.length, BulletSpan::class.java).forEach { bulletSpan ->
        val spanStart = builder.getSpanStart(bulletSpan)
        val spanEnd = builder.getSpanEnd(bulletSpan)
        // Start and end are read first, because getSpanStart returns -1 once a span is removed.
        builder.removeSpan(bulletSpan)
        builder.setSpan(
            ImprovedBulletSpan(
                context.resources.getDimensionPixelSize(R.dimen.dimen_3dp),
                context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
            ),
            spanStart,
            spanEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}
