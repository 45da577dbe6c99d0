/*
 * Hands out LocaleMapper instances: getLocaleMapper does not use the context and always returns a
 * LocaleMapperImpl, while getLangMap gives tests the internal LangMap list.
 */
package com.android.mcafee.locale.mapping

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.mcafee.locale.mapping.parser.LangMap

object LocaleMapperFactory {

    fun getLocaleMapper(context: Context): LocaleMapper {
        return LocaleMapperImpl()
    }

    @VisibleForTesting
    internal fun getLangMap(): List<LangMap> = langMaps

    private val langMaps = mutableListOf<LangMap>()
}
