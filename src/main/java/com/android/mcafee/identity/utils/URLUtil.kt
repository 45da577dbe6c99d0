/*
 * Turns a URL into a short, capitalized site label.
 */
package com.android.mcafee.identity.utils

import java.util.Locale

object URLUtil {

    /**
     * A null URL is treated as empty and yields an empty result.
     */
    fun getHostFromURL(url: String?): String {
        var initUrl = url ?: ""
        var indexOfDomain = initUrl.indexOf("://")
        if (indexOfDomain != -1) {
            initUrl = initUrl.substring(indexOfDomain + 3)
        }
        indexOfDomain = initUrl.indexOf('/')
        if (indexOfDomain != -1) {
            initUrl = initUrl.substring(0, indexOfDomain)
        }
        initUrl = initUrl.replaceFirst("^www.*?\\.".toRegex(), "")
        return initUrl.substring(
            0,
            if (initUrl.indexOf('.') > -1) initUrl.indexOf('.') else initUrl.length
        ).capitalize(Locale.ROOT)
    }
}
