/*
 * Maps a locale tag by scanning a caller-supplied list of LangMap entries instead of a fixed
 * table. Matching ignores case, and the result is empty when nothing matches and no entry is
 * marked default.
 */
package com.android.mcafee.locale.mapping

import com.android.mcafee.locale.mapping.parser.LangMap
import com.zenrivio.android.debug.McLog

class LocaleMapperWithXmlImpl(mLocaleMap: List<LangMap>) : LocaleMapper {

    private val localeMap = mLocaleMap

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
        return lookupLocale(lang, country)
    }

    private fun lookupLocale(langCode: String, cultureCode: String): String {
        // When the culture is empty this is "en-", which matches only an entry whose culture or
        // lang text is exactly that.
        val localeWithCulture = "$langCode-$cultureCode"

        var mcAfeeLocale = ""
        var default = ""

        // A full-tag match wins and stops the scan. A language-only match is kept, but a later one
        // replaces it, so the last such entry wins.
        for (langMap in localeMap) {
            if (localeWithCulture.equals(langMap.culture.culture, true)
                || localeWithCulture.equals(langMap.culture.lang, true)
            ) {
                mcAfeeLocale = langMap.mcAfeeCulture.culture.culture
                break
            } else if (langCode.equals(langMap.culture.lang, true)) {
                mcAfeeLocale = langMap.mcAfeeCulture.culture.culture
            }

            // The last default entry seen before the scan ends becomes the fallback; entries after
            // a full match are never checked.
            if (langMap.isDefault) {
                default = langMap.mcAfeeCulture.culture.culture
            }

        }

        McLog.d(
            "LocaleMapperXmlImpl",
            "Locale Mapped from $langCode-$cultureCode to $mcAfeeLocale or Default: $default"
        )

        return if (mcAfeeLocale.isNotEmpty()) mcAfeeLocale else default
    }

    companion object
}
