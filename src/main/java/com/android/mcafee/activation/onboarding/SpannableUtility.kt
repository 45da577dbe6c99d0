/*
 * Builds the onboarding sign-in prompt as one styled string: the prompt text from resources,
 * followed by the sign-in label carrying a ClickableSpan. The public getter records the prompt's
 * length before appending, so the private helper spans only the appended label.
 */
package com.android.mcafee.activation.onboarding

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.android.mcafee.activation.R

class SpannableUtility {

    private fun addClickableTextInSignIn(
        stringBuilder: SpannableStringBuilder,
        startPos: Int,
        clickableText: String,
    ): SpannableStringBuilder {
        stringBuilder.append(clickableText)
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {}
            }, startPos,
            stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }

    fun getSpannableSignInText(context: Context): SpannableStringBuilder {
        val textToSpan =
            SpannableStringBuilder(context.resources.getString(R.string.on_boarding_sign_in))
        // Length before appending marks where the label starts; e.g. a 20-character prompt and a
        // 7-character label give a span from 20 to 27.
        val startPos = textToSpan.length
        val signInText = context.resources.getString(R.string.sign_in)
        addClickableTextInSignIn(textToSpan, startPos, signInText)
        return textToSpan
    }

}
