package com.android.mcafee.locale.mapping.parser

/**
 * One mapping entry: a device lcid and culture paired with the culture the product should use
 * instead.
 */
data class LangMap(
    val lcid: String,
    val culture: Culture,
    val mcAfeeCulture: McAfeeCulture,
) {

    /**
     * Returns `true` if there is no lcid and the culture is empty.
     */
    val isDefault: Boolean
        get() = lcid.isEmpty() && culture.isEmpty
}
