/*
 * Resolves a PDCCountry from a culture string, or from the app's culture text. It takes the text
 * after the first hyphen and compares it, ignoring case, with the supported codes; anything else
 * gives OTHERS.
 */
package com.zenrivio.sdk.pdc.helper

import android.content.Context

import com.android.mcafee.util.AppUtil

object PDCHelper {
    const val DEFAULT_COUNTRY = "US"
    const val COUNTRY_US = "US"
    const val COUNTRY_UK = "GB"
    const val COUNTRY_AU = "AU"
    const val COUNTRY_CA = "CA"

    fun getPdcCountry(culture: String): PDCCountry {
        val country: String
        val index = culture.indexOf('-')
        // With no hyphen the whole string is used. For example, "en-gb" yields "gb", which matches
        // COUNTRY_UK, while "en-GB-x" yields "GB-x", which gives OTHERS.
        country = culture.substring(if (index < 0) 0 else index + 1, culture.length)
        val isUS = COUNTRY_US.equals(country, ignoreCase = true)
        val isUK = COUNTRY_UK.equals(country, ignoreCase = true)
        val isAU = COUNTRY_AU.equals(country, ignoreCase = true)
        val isCA = COUNTRY_CA.equals(country, ignoreCase = true)
        return when {
            isUS -> PDCCountry.US
            isUK -> PDCCountry.UK
            isAU -> PDCCountry.AU
            isCA -> PDCCountry.CA
            else -> PDCCountry.OTHERS
        }
    }

    fun getPdcCountry(context: Context): PDCCountry =
        getPdcCountry(AppUtil.getCultureText(context))
}
