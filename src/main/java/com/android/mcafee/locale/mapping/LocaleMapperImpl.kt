/*
 * Maps a locale tag such as "en-GB" to one of a fixed set of supported locale codes. The tag is
 * split on hyphens and both parts are lowercased. mapLocale then tries the language-country pair,
 * then the language alone, and finally falls back to "en-us", so the result is never empty.
 */
package com.android.mcafee.locale.mapping

import com.zenrivio.android.debug.McLog
import java.util.Locale

class LocaleMapperImpl : LocaleMapper {

    /**
     * Only the first two hyphen parts are used, so "sr-Latn-RS" gives language "sr" and culture
     * "Latn". An empty input splits into one empty part, which leaves both strings blank.
     */
    override fun getMappedLocale(locale: String): String {
        var language = ""
        var culture = ""
        locale.split("-").run {
            if (size > 0) {
                language = this[0]
                if (size > 1)
                    culture = this[1]
            }
        }

        return getMappedLocale(language, culture)
    }

    override fun getMappedLocale(lang: String, country: String): String {
        // Lowercasing lets mixed-case input match, since every key in SUPPORTED_LOCALE_MAP is
        // lowercase.
        val lowerCaseLangCode = lang.lowercase(Locale.getDefault())
        val lowerCaseCultureCode = country.lowercase(Locale.getDefault())
        return mapLocale(lowerCaseLangCode, lowerCaseCultureCode)
    }

    companion object {
        /**
         * Each key is either a bare language or a language-country pair, and each value is the
         * supported code it maps to. Several keys share a value: "iw" and "he" both give "he-il".
         */
        internal val SUPPORTED_LOCALE_MAP = mapOf(
            "ar" to "ar-ae",
            "cs" to "cs-cz",
            "da" to "da-dk",
            "de-ch" to "de-ch",
            "de" to "de-de",
            "en-gb" to "en-gb",
            "en-ca" to "en-ca",
            "en-au" to "en-au",
            "en-in" to "en-in",
            "en-my" to "en-my",
            "en-nz" to "en-nz",
            "en-sg" to "en-sg",
            "en" to "en-us",
            "es-ar" to "es-ar",
            "es-cl" to "es-cl",
            "es-co" to "es-co",
            "es-pe" to "es-pe",
            "es-mx" to "es-mx",
            "es" to "es-es",
            "fi" to "fi-fi",
            "fr-ch" to "fr-ch",
            "fr-ca" to "fr-ca",
            "fr" to "fr-fr",
            "he" to "he-il",
            "iw" to "he-il",
            "hr" to "hr-hr",
            "hu" to "hu-hu",
            "it" to "it-it",
            "ja" to "ja-jp",
            "ko" to "ko-kr",
            "no" to "nb-no",
            "nb" to "nb-no",
            "el" to "el-gr",
            "nl" to "nl-nl",
            "pl" to "pl-pl",
            "pt-br" to "pt-br",
            "pt" to "pt-pt",
            "ru" to "ru-ru",
            "sk" to "sk-sk",
            "sr" to "sr-latn-cs",
            "sv" to "sv-se",
            "tr" to "tr-tr",
            "zh-hk" to "zh-hk",
            "zh-tw" to "zh-tw",
            "zh" to "zh-cn"
        )
    }

    private fun mapLocale(langCode: String, cultureCode: String): String {
        // For example, ("fr", "be") looks up "fr-be" and misses, then finds "fr" and returns
        // "fr-fr". ("xx", "") misses both lookups and returns "en-us".
        val languageCode = if (cultureCode.isNotEmpty()) "$langCode-$cultureCode" else langCode
        var locale: String? = SUPPORTED_LOCALE_MAP[languageCode]

        if (locale.isNullOrEmpty()) {
            locale = SUPPORTED_LOCALE_MAP[langCode]
        }

        if (locale.isNullOrEmpty()) {
            locale = "en-us"
        }

        McLog.d("LocaleMapperImpl", "Mapped locale $languageCode to $locale")

        return locale
    }
}
