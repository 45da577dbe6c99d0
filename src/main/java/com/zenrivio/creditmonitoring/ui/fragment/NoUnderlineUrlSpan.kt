/*
 * Link span that keeps URLSpan's click behaviour but drops the underline and uses the theme's
 * primary color, or 0 when the view has no context.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.text.TextPaint
import android.text.style.URLSpan
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.ui.R

class NoUnderlineUrlSpan(private val view: TextView, url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = view.context?.resources?.getColor(R.color.primaryColor, view.context?.theme) ?: 0
    }
}
