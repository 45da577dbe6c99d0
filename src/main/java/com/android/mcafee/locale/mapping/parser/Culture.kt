package com.android.mcafee.locale.mapping.parser

/**
 * Language and culture pair read from the mapping file; missing attributes are stored as empty
 * strings, never null.
 */
data class Culture(
    val lang: String,
    val culture: String,
) {

    /**
     * Returns `true` if both [lang] and [culture] are empty.
     */
    val isEmpty: Boolean
        get() = lang.isEmpty() && culture.isEmpty()
}
