/*
 * Fills placeholders in a URL template. setLocale stores a locale and returns the builder for
 * chaining. build substitutes that locale for every "<locale>" in the template, or returns the
 * template unchanged if no locale was set.
 */
package com.android.mcafee.url

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class URLBuilder(mUrlWithPlaceHolder : String){
    private val urlWithPlaceHolder = mUrlWithPlaceHolder
    private var locale : String? = null

    companion object {
        const val PLACE_HOLDER_LOCALE = "<locale>"
    }

    private fun replacePlaceholder(urlWithPlaceHolder : String, placeHolder : String,
                                   valueToReplace : String): String {
        // Both the check and the replace ignore case. For example, "/<Locale>/help" with "en-us"
        // becomes "/en-us/help".
        return if (urlWithPlaceHolder.contains(placeHolder, true)) {
            urlWithPlaceHolder.replace(placeHolder, valueToReplace, true)
        } else {
            urlWithPlaceHolder
        }
    }

    fun build(): String {
        var updatedURL = urlWithPlaceHolder
        updatedURL = locale?.let {
            replacePlaceholder(updatedURL,
                PLACE_HOLDER_LOCALE, it)
        } ?: updatedURL

        // Add additional place holder here

        return updatedURL
    }

    fun setLocale(locale : String): URLBuilder {
        this.locale = locale
        return this
    }
}
