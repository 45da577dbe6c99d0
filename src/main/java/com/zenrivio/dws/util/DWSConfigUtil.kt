package com.zenrivio.dws.util

import android.content.Context
import android.text.TextUtils

import java.util.Locale

/**
 * DWS DWSConfigUtil
 */
internal object DWSConfigUtil {


    /**
     * it returns primaryLocale
     *
     * @param aContext
     * @return resources.configuration.locales[0]
     */
    private fun getPrimaryLocale(aContext: Context): Locale? {
        // Only the first configured locale is used.
        return aContext.resources.configuration.locales[0]
    }

    /**
     * it returns culture code text
     *
     * @param aContext
     * @return String cultureText
     */
    internal fun getCultureText(aContext:Context): String {
        val locale =getPrimaryLocale(aContext)
        if (locale == null) {
            // Default culture when no locale is available.
            return "en-US"
        } else {
            var cultureText = locale.language
            // Builds language-country, e.g. "en" and "GB" give "en-GB"; an empty country leaves
            // just "en".
            locale.country.let {
                if (!TextUtils.isEmpty(it)) {
                    cultureText = "$cultureText-$it"
                }
            }
            return cultureText
        }
    }
}
