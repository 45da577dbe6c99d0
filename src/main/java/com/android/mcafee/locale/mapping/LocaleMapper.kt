package com.android.mcafee.locale.mapping

/**
 * Maps a device locale to one of the supported locale codes.
 */
interface LocaleMapper {

    /**
     * Returns the Mapped Locale for the given Locale
     *
     * @param locale Locale to be mapped
     */
    fun getMappedLocale(locale: String): String

    /**
     * Returns the Mapped Locale for the given Language and Country
     *
     * @param lang Locale Language Code
     * @param country Locale Country Code
     */
    fun getMappedLocale(lang: String, country: String): String

}
